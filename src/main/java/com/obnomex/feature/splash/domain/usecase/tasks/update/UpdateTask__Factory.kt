/*
 * Toothpick factory for UpdateTask: createInstance resolves the three constructor dependencies
 * from the target scope, which is just the scope passed in, and returns a new UpdateTask on each
 * call; all annotation flags are false.
 */
package com.obnomex.feature.splash.domain.usecase.tasks.update

import app.job.ControlCallbacks
import app.job.ControlListener

import com.obnomex.utils.logging.StackTraceTaggingPlan

import toothpick.Factory
import toothpick.Scope

class UpdateTask__Factory : Factory<UpdateTask> {
    override fun createInstance(scope: Scope): UpdateTask {
        val targetScope = getTargetScope(scope)
        // Arguments are resolved in constructor order; under SplashModule's bindings
        // ControlListener yields EmptyUpdateJobsProvider and ControlCallbacks yields
        // NoOpUpdateTaskTaggingPlan.
        return UpdateTask(
            targetScope.getInstance(ControlListener::class.java),
            targetScope.getInstance(ControlCallbacks::class.java),
            targetScope.getInstance(StackTraceTaggingPlan::class.java)
        )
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
