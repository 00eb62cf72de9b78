/*
 * Toothpick factory that builds DefaultDeviceConsentUpdatedPreferencesRepository, taking the
 * Context and DispatcherProvider from the scope it receives. Every annotation query returns false,
 * so the factory reports no scope, singleton or releasable annotation for this type.
 */
package com.obnomex.feature.consent.device.data

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class DefaultDeviceConsentUpdatedPreferencesRepository__Factory : Factory<DefaultDeviceConsentUpdatedPreferencesRepository> {

    /**
     * Resolution happens in the requesting scope itself.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DefaultDeviceConsentUpdatedPreferencesRepository {
       val targetScope = getTargetScope(scope)
        // Context comes first, then DispatcherProvider, matching the constructor parameter order.
        return DefaultDeviceConsentUpdatedPreferencesRepository(
           targetScope.getInstance(Context::class.java),
           targetScope.getInstance(DispatcherProvider::class.java)
       )
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false || false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false || false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false || false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
