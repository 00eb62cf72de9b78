/*
 * Toothpick factory for the splash ready manager. It builds the manager with no dependencies,
 * targets the root scope, and reports scope and singleton annotations, so one instance is shared
 * by every scope under that root.
 */
package com.obnomex.feature.splash

import toothpick.Factory
import toothpick.Scope

class DefaultAnimationSplashReadyManager__Factory : Factory<DefaultAnimationSplashReadyManager> {

    @Suppress(
            "ANNOTATION_TARGETS_NON_EXISTENT_ACCESSOR",
            "UNCHECKED_CAST",
            "USELESS_CAST"
    )
    override fun createInstance(scope: Scope): DefaultAnimationSplashReadyManager {
        return DefaultAnimationSplashReadyManager()
    }

    override fun getTargetScope(scope: Scope): Scope {
        var targetScope = scope
        // The root is chosen so the singleton does not live in, or die with, whichever child scope
        // asked for it.
        targetScope = targetScope.rootScope
        return targetScope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }
}
