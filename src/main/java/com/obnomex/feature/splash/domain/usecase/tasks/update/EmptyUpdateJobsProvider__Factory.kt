/*
 * Toothpick factory for EmptyUpdateJobsProvider: it calls the no-argument constructor without
 * reading the scope, targets the scope it is given, and reports no scope, singleton or releasable
 * annotations, so reuse depends on the binding, such as SplashModule's singleton().
 */
package com.obnomex.feature.splash.domain.usecase.tasks.update

import toothpick.Factory
import toothpick.Scope

class EmptyUpdateJobsProvider__Factory : Factory<EmptyUpdateJobsProvider> {
    override fun createInstance(scope: Scope): EmptyUpdateJobsProvider {
        return EmptyUpdateJobsProvider()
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
