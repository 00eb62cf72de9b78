/*
 * Toothpick factory producing a new LoadFormValueFieldsUseCase on every request. getTargetScope
 * hands back the scope it receives, so the EventReporter comes from the requesting scope. Every
 * has-annotation check answers false, marking the use case as unscoped and not a singleton.
 */
package com.obnomex.feature.form.domain.usecase

import app.mapping.EventReporter
import toothpick.Factory
import toothpick.Scope

class LoadFormValueFieldsUseCase__Factory : Factory<LoadFormValueFieldsUseCase> {

    /**
     * Resolves EventReporter from the scope returned by getTargetScope.
     */
    override fun createInstance(scope: Scope): LoadFormValueFieldsUseCase {
        return LoadFormValueFieldsUseCase(getTargetScope(scope).getInstance<EventReporter>(EventReporter::class.java))
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    /**
     * No parent or other scope is chosen; the caller's scope is used directly.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
