/*
 * Tells Toothpick to build the repository as a scoped singleton. hasScopeAnnotation and
 * hasSingletonAnnotation both return true, so the created instance is kept and reused instead of
 * being rebuilt for each injection.
 */
package com.obnomex.feature.pushnotification.data

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Resolves Context and DispatcherProvider from the root scope, which keeps the one repository, so
 * only one data store is ever open for its file.
 */
class PushNotificationPreferencesRepositoryImpl__Factory : Factory<com.obnomex.feature.pushnotification.data.PushNotificationPreferencesRepositoryImpl> {
    override fun hasScopeAnnotation(): Boolean =
        true

    override fun hasSingletonAnnotation(): Boolean =
        true

    override fun hasProvidesSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesReleasableAnnotation(): Boolean =
        false

    override fun hasReleasableAnnotation(): Boolean =
        false

    /**
     * Dependencies are resolved from the root, not from the requesting child scope, so a Context
     * or DispatcherProvider bound only in a child scope would not be found.
     */
    override fun getTargetScope(scope: Scope): Scope =
        scope.getRootScope()

    override fun createInstance(scope: Scope): com.obnomex.feature.pushnotification.data.PushNotificationPreferencesRepositoryImpl =
        getTargetScope(scope).run {
            val param1 = getInstance(Context::class.java)
            val param2 = getInstance(DispatcherProvider::class.java)
            com.obnomex.feature.pushnotification.data.PushNotificationPreferencesRepositoryImpl(param1, param2)
        }
}
