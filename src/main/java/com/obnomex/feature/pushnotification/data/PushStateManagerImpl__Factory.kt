/*
 * Builds PushStateManagerImpl from six dependencies resolved in the requesting scope, passed in
 * constructor order. Every annotation flag is false, so the factory marks no scope or singleton.
 */
package com.obnomex.feature.pushnotification.data

import android.app.Application
import com.obnomex.utils.coroutines.DispatcherProvider
import pushnotification.PushNotificationPermissionFlow
import pushnotification.PushNotificationPreferencesRepository as PushPermissionActions
import pushnotification.PushPlaceholder
import pushnotification.PushToggleListener
import toothpick.Factory
import toothpick.Scope

class PushStateManagerImpl__Factory : Factory<com.obnomex.feature.pushnotification.data.PushStateManagerImpl> {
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

    /**
     * Each call constructs a new manager. Each manager registers its own activity lifecycle
     * callbacks and launches a refresh at construction, so repeated builds add more resume
     * listeners.
     */
    override fun createInstance(scope: Scope): com.obnomex.feature.pushnotification.data.PushStateManagerImpl =
        getTargetScope(scope).run {
            val param1 = getInstance(Application::class.java)
            // The constructor casts this PushPlaceholder to NotificationPermissionCheckerImpl, so
            // the binding must resolve to that class or construction throws.
            val param2 = getInstance(PushPlaceholder::class.java)
            val param3 = getInstance(PushNotificationPermissionFlow::class.java)
            val param4 = getInstance(PushPermissionActions::class.java)
            val param5 = getInstance(PushToggleListener::class.java)
            val param6 = getInstance(DispatcherProvider::class.java)
            com.obnomex.feature.pushnotification.data.PushStateManagerImpl(param1, param2, param3, param4, param5, param6)
        }
}
