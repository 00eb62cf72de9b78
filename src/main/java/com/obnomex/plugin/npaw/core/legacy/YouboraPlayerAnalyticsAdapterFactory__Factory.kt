/*
 * Toothpick factory that builds YouboraPlayerAnalyticsAdapterFactory from the scope it is given.
 * createInstance asks getTargetScope for the scope, which is the same scope passed in, then
 * resolves the five constructor arguments in declaration order. Every annotation flag returns
 * false, so each createInstance call builds a new object.
 */
package com.obnomex.plugin.npaw.core.legacy

import android.content.Context
import com.obnomex.component.config.domain.Config
import com.obnomex.feature.player.domain.config.PlayerConfig
import app.network.ConnectivityChecker
import toothpick.Factory
import toothpick.Scope

class YouboraPlayerAnalyticsAdapterFactory__Factory : Factory<YouboraPlayerAnalyticsAdapterFactory> {
    override fun createInstance(scope: Scope): YouboraPlayerAnalyticsAdapterFactory {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        // versionName is looked up as a String under the VersionName qualifier's fully qualified
        // name, so an unqualified String binding does not satisfy it. The argument order must
        // match the constructor.
        return YouboraPlayerAnalyticsAdapterFactory(
                parentScope.getInstance(Context::class.java),
                parentScope.getInstance(Config::class.java),
                parentScope.getInstance(PlayerConfig::class.java),
                parentScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.VersionName") /* versionName */,
                parentScope.getInstance(ConnectivityChecker::class.java) /* connectivityChecker */
        )
    }

    /**
     * Returning the caller's scope means dependencies resolve from that scope and its parents.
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
