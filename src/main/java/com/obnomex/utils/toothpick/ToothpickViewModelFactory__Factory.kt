/*
 * Tells Toothpick how to build ToothpickViewModelFactory: as a singleton in the root scope, with
 * the Application taken from that scope.
 */
package com.obnomex.utils.toothpick

import android.app.Application
import toothpick.Factory
import toothpick.Scope

class ToothpickViewModelFactory__Factory : Factory<ToothpickViewModelFactory> {
    /**
     * Whatever scope the request starts from, creation moves to its root.
     */
    override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()
    override fun hasScopeAnnotation(): Boolean = true
    override fun hasSingletonAnnotation(): Boolean = true
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): ToothpickViewModelFactory {
        val targetScope = getTargetScope(scope)
        // The Application must already be bound in the root scope, or this lookup fails.
        val application: Application = targetScope.getInstance(Application::class.java)
        return ToothpickViewModelFactory(application)
    }
}
