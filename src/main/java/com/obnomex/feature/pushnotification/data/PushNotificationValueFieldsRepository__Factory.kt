/*
 * Builds PushNotificationValueFieldsRepository by resolving its get and update use cases from the
 * scope that requests it, and passes them in constructor order. All annotation flags are false, so
 * the factory marks no scope or singleton and keeps no instance.
 */
package com.obnomex.feature.pushnotification.data

import pushnotification.GetPushNotificationUseCase
import pushnotification.UpdatePushNotificationUseCase
import toothpick.Factory
import toothpick.Scope

class PushNotificationValueFieldsRepository__Factory : Factory<com.obnomex.feature.pushnotification.data.PushNotificationValueFieldsRepository> {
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

    /**
     * Dependencies come from the caller's scope or its parents, so both use cases must be bound
     * there.
     */
    override fun getTargetScope(scope: Scope): Scope =
        scope

    override fun createInstance(scope: Scope): com.obnomex.feature.pushnotification.data.PushNotificationValueFieldsRepository =
        getTargetScope(scope).run {
            val param1 = getInstance(GetPushNotificationUseCase::class.java)
            val param2 = getInstance(UpdatePushNotificationUseCase::class.java)
            com.obnomex.feature.pushnotification.data.PushNotificationValueFieldsRepository(param1, param2)
        }
}
