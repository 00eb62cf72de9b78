/*
 * Toothpick factory that builds AdsQueuePlayerComponent from a Context, a qualified
 * HttpDataSource.Factory and a PlayerConfig, all resolved from the scope passed in. No scope or
 * singleton flag is set, so every request constructs a new component.
 */
package com.obnomex.feature.dalvitra.domain.player

import android.content.Context
import androidx.media3.datasource.HttpDataSource
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class AdsQueuePlayerComponent__Factory : Factory<AdsQueuePlayerComponent> {
    override fun createInstance(scope: Scope): AdsQueuePlayerComponent {
        // The target scope is looked up once and reused for all three constructor arguments, which
        // are resolved in the constructor's parameter order.
        val targetScope = getTargetScope(scope)
        // The HTTP data source factory is looked up by the qualifier's full class name, so
        // renaming or moving DalviTraHttpDataSourceFactory needs this string changed to match.
        return AdsQueuePlayerComponent(targetScope.getInstance(Context::class.java), targetScope.getInstance(HttpDataSource.Factory::class.java, "com.obnomex.feature.player.domain.annotation.DalviTraHttpDataSourceFactory"), targetScope.getInstance(PlayerConfig::class.java))
    }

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

    /**
     * All five flags are false, so Toothpick neither caches the instance nor ties it to an
     * annotated scope.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
