/*
 * Creates AppUpdaterTask for Toothpick by resolving Config and CheckUpdateUseCase from the given
 * scope and passing both to the constructor.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.feature.updater.domain.usecase.CheckUpdateUseCase
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class AppUpdaterTask__Factory : Factory<AppUpdaterTask> {
    override fun createInstance(scope: Scope): AppUpdaterTask {
        val targetScope = getTargetScope(scope)
        // Whatever Config the scope resolves is passed through here, but execute later casts it to
        // ConfigImpl.
        return AppUpdaterTask(config = targetScope.getInstance(Config::class.java) as Config,
     checkUpdateUseCase = targetScope.getInstance(CheckUpdateUseCase::class.java) as CheckUpdateUseCase)
    }

    /**
     * Resolution stays in the scope that was passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All annotation flags are false, so a new, unscoped task is built on each request.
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
