/*
 * Toothpick factory that creates AndroidNotificationCenterResourceProvider from the Context bound
 * in the injecting scope.
 */
package com.obnomex.feature.notificationcenter.presentation

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/** Factory for [AndroidNotificationCenterResourceProvider]. */
class AndroidNotificationCenterResourceProvider__Factory : Factory<AndroidNotificationCenterResourceProvider> {
    /**
     * Builds a new data class instance per call. Two instances built on the same Context compare
     * equal.
     */
    override fun createInstance(scope: Scope): AndroidNotificationCenterResourceProvider {
        val param1 = getTargetScope(scope).getInstance(Context::class.java) as Context
        return AndroidNotificationCenterResourceProvider(context = param1)
    }

    /**
     * Lookups happen in the scope passed in, and the false flags below leave the class unscoped
     * and non-singleton.
     */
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
