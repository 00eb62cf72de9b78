/*
 * Builds the LayoutConfig for Toothpick by resolving a Context and a Config from the target scope
 * and passing them to the constructor in that order. The true flags match the @Singleton on the
 * class, so only one instance is kept.
 */
package com.obnomex.component.layout.presentation.configuration

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class LayoutConfig__Factory : Factory<com.obnomex.component.layout.presentation.configuration.LayoutConfig> {
    override fun createInstance(scope: Scope): com.obnomex.component.layout.presentation.configuration.LayoutConfig {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(Context::class.java) as Context
        val param2 = targetScope.getInstance(Config::class.java) as Config

        return com.obnomex.component.layout.presentation.configuration.LayoutConfig(param1, param2)
    }

    override fun getTargetScope(scope: Scope): Scope {
        // Resolving in the root scope ties the shared instance, and the Context and Config it
        // holds, to the root, so every child scope sees the same LayoutConfig.
        return scope.rootScope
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
        // With both scope and singleton set to true, Toothpick caches the first instance it
        // creates in the target scope and returns that same instance on later requests.
        return true
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }
}
