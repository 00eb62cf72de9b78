/*
 * Constructs the use case with a PushPermissionStore taken from the requesting scope. No
 * annotation flag is set, so nothing here makes it scoped or singleton.
 */
package com.obnomex.feature.pushnotification.data

import pushnotification.PushPermissionStore
import toothpick.Factory
import toothpick.Scope

class UpdatePushNotificationUseCaseImpl__Factory : Factory<com.obnomex.feature.pushnotification.data.UpdatePushNotificationUseCaseImpl> {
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

    override fun createInstance(scope: Scope): com.obnomex.feature.pushnotification.data.UpdatePushNotificationUseCaseImpl =
        getTargetScope(scope).run {
            // The store is fetched from the scope on each call. Whether use cases share it depends
            // on how that scope binds PushPermissionStore.
            val param1 = getInstance(PushPermissionStore::class.java)
            com.obnomex.feature.pushnotification.data.UpdatePushNotificationUseCaseImpl(param1)
        }
}
