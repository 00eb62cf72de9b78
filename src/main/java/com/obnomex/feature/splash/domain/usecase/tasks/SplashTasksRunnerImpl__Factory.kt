/*
 * Toothpick factory that builds SplashTasksRunnerImpl from the splash-ready consumer and the root
 * node factory resolved in the given scope. All annotation flags are false and the target scope is
 * the caller's, so each call builds a new runner whose tree is registered and verified again.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.RootSplashNodeFactory
import com.obnomex.feature.splash.AnimatedSplashReadyConsumer
import toothpick.Factory
import toothpick.Scope

class SplashTasksRunnerImpl__Factory : Factory<SplashTasksRunnerImpl> {
    override fun createInstance(scope: Scope): SplashTasksRunnerImpl {
        val _scope = getTargetScope(scope)
        return SplashTasksRunnerImpl(
            _scope.getInstance(AnimatedSplashReadyConsumer::class.java),
            _scope.getInstance(RootSplashNodeFactory::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
