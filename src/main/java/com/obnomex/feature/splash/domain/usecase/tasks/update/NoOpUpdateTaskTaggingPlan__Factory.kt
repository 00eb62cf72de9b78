/*
 * Toothpick factory for NoOpUpdateTaskTaggingPlan: each call builds a new instance with the
 * no-argument constructor, ignores the scope's contents, and reports every annotation flag as
 * false, so sharing comes from SplashModule's singleton() binding for ControlCallbacks.
 */
package com.obnomex.feature.splash.domain.usecase.tasks.update

import toothpick.Factory
import toothpick.Scope

class NoOpUpdateTaskTaggingPlan__Factory : Factory<NoOpUpdateTaskTaggingPlan> {
    override fun createInstance(scope: Scope): NoOpUpdateTaskTaggingPlan {
        return NoOpUpdateTaskTaggingPlan()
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

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
