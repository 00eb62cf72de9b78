/*
 * Builds a GooglePlayServicesTask for Toothpick by resolving an Android Context and the
 * availability manager from the scope passed in.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import android.content.Context
import googleservices.GoogleApiAvailabilityManager
import toothpick.Factory
import toothpick.Scope

class GooglePlayServicesTask__Factory : Factory<GooglePlayServicesTask> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): GooglePlayServicesTask {
        val targetScope = getTargetScope(scope)
        // The Context comes from whatever binding the scope holds; the lookups keep the
        // constructor's parameter order.
        val param1 = targetScope.getInstance(Context::class.java)
        val param2 = targetScope.getInstance(GoogleApiAvailabilityManager::class.java)
        return GooglePlayServicesTask(param1, param2)
    }

    /**
     * False flags leave this binding unscoped and not releasable in Toothpick.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
