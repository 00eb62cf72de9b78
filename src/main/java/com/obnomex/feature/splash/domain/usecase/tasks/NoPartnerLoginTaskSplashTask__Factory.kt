/*
 * Builds a NoPartnerLoginTaskSplashTask for Toothpick; getTargetScope returns the scope passed in.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import toothpick.Factory
import toothpick.Scope

class NoPartnerLoginTaskSplashTask__Factory : Factory<NoPartnerLoginTaskSplashTask> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NoPartnerLoginTaskSplashTask {
        // The task has no dependencies, so the scope is never consulted and each call yields a new
        // instance.
        return NoPartnerLoginTaskSplashTask()
    }

    /**
     * Flags stay false: the binding is unscoped and not releasable.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
