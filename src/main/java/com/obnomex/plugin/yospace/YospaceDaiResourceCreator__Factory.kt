/*
 * Toothpick factory for YospaceDaiResourceCreator. It resolves the DAI asset check and
 * PlayerConfig from the given scope in constructor order. It reports no scope or singleton
 * annotations, so each call builds a new creator.
 */
package com.obnomex.plugin.yospace

import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class YospaceDaiResourceCreator__Factory : Factory<YospaceDaiResourceCreator> {
    override fun createInstance(scope: Scope): YospaceDaiResourceCreator {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        // PlayerConfig is resolved by interface, but the creator later casts it to
        // PlayerConfigImpl.
        return YospaceDaiResourceCreator(
                parentScope.getInstance(YospaceIsDaiAssetUseCase::class.java) /* isDaiAssetUseCase */,
                parentScope.getInstance(PlayerConfig::class.java) /* playerConfig */
        )
    }

    /**
     * Lookups start at the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
