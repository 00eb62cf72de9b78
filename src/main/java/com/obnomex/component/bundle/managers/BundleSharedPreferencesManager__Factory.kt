/*
 * Lets Toothpick build BundleSharedPreferencesManager from the Context bound in the requesting
 * scope. Every flag method returns false, so the class is declared with no scope, singleton or
 * releasable annotation.
 */
package com.obnomex.component.bundle.managers

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class BundleSharedPreferencesManager__Factory : Factory<BundleSharedPreferencesManager> {
    override fun createInstance(scope: Scope): BundleSharedPreferencesManager {
        val targetScope = getTargetScope(scope)
        // The Context is read from the same scope the manager was requested in, because
        // getTargetScope returns that scope as is.
        return BundleSharedPreferencesManager(targetScope.getInstance(Context::class.java) as Context)
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
