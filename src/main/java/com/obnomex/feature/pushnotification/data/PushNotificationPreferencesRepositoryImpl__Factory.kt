package com.obnomex.feature.pushnotification.data

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Resolves Context and DispatcherProvider from the given scope and builds a new repository on each
 * call. No scope or singleton flag is set, so nothing is cached here.
 */
class PushNotificationPreferencesRepositoryImpl__Factory : Factory<com.obnomex.feature.pushnotification.data.PushNotificationPreferencesRepositoryImpl> {
    override fun hasScopeAnnotation(): Boolean =
        false

    override fun hasSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesSingletonAnnotation(): Boolean =
        false

    override fun hasProvidesReleasableAnnotation(): Boolean =
        false

    override fun hasReleasableAnnotation(): Boolean =
        false

    override fun getTargetScope(scope: Scope): Scope =
        scope

    override fun createInstance(scope: Scope): com.obnomex.feature.pushnotification.data.PushNotificationPreferencesRepositoryImpl =
        getTargetScope(scope).run {
            val param1 = getInstance(Context::class.java)
            val param2 = getInstance(DispatcherProvider::class.java)
            com.obnomex.feature.pushnotification.data.PushNotificationPreferencesRepositoryImpl(param1, param2)
        }
}
