/*
 * Toothpick factory that builds TimeTask with the TimeRepository resolved from the given scope.
 * With every annotation flag false and the caller's scope as target, each createInstance call
 * returns a new task.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.component.time.api.TimeRepository
import toothpick.Factory
import toothpick.Scope

class TimeTask__Factory : Factory<TimeTask> {
    override fun createInstance(scope: Scope): TimeTask {
        val _scope = getTargetScope(scope)
        return TimeTask(
            _scope.getInstance(TimeRepository::class.java)
        )
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
