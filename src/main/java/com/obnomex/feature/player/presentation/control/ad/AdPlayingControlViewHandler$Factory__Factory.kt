/*
 * Builds AdPlayingControlViewHandler.Factory objects for Toothpick by pulling a PlayerConfig and a
 * Context from the requesting scope and passing them to the injected constructor. Every annotation
 * flag reports false, so nothing is cached and each request yields a new factory.
 */
package com.obnomex.feature.player.presentation.control.ad

import android.content.Context
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class `AdPlayingControlViewHandler$Factory__Factory` : Factory<AdPlayingControlViewHandler.Factory> {
    override fun createInstance(scope: Scope): AdPlayingControlViewHandler.Factory {
        // Dependencies resolve from the scope the request came from, since getTargetScope returns
        // it unchanged.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig
        val param2 = targetScope.getInstance(Context::class.java) as Context
        return AdPlayingControlViewHandler.Factory(param1, param2)
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}
