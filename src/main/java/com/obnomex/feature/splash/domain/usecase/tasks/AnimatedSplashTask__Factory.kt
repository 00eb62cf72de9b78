/*
 * Creates AnimatedSplashTask for Toothpick by resolving AnimatedSplashReadySupplier from the given
 * scope and handing it to the constructor.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.feature.splash.AnimatedSplashReadySupplier
import toothpick.Factory
import toothpick.Scope

class AnimatedSplashTask__Factory : Factory<AnimatedSplashTask> {
    override fun createInstance(scope: Scope): AnimatedSplashTask {
        val targetScope = getTargetScope(scope)
        return AnimatedSplashTask(animatedSplashReadySupplier = targetScope.getInstance(AnimatedSplashReadySupplier::class.java) as AnimatedSplashReadySupplier)
    }

    /**
     * No scope redirection: the caller's scope is used as is.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Every annotation flag is false, so each request builds a new, unscoped task that the
     * injector neither caches nor releases.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
