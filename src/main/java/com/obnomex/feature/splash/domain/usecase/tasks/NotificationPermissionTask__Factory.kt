/*
 * Builds a NotificationPermissionTask for Toothpick by resolving its five dependencies from the
 * scope passed in, which getTargetScope returns unchanged.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.component.config.domain.Config as Config2
import app.core2.ColdStartCountSupplier
import com.obnomex.utils.time.clock.ClockRepository
import pushnotification.PushNotificationPreferencesRepository as PushPermissionActions
import pushnotification.PushPermissionStore
import toothpick.Factory
import toothpick.Scope

class NotificationPermissionTask__Factory : Factory<NotificationPermissionTask> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NotificationPermissionTask {
        val targetScope = getTargetScope(scope)
        // Config2 and PushPermissionActions are import aliases for the component Config and
        // PushNotificationPreferencesRepository, so these lookups resolve those bindings.
        val param1 = targetScope.getInstance(Config2::class.java)
        val param2 = targetScope.getInstance(PushPermissionActions::class.java)
        val param3 = targetScope.getInstance(PushPermissionStore::class.java)
        val param4 = targetScope.getInstance(ColdStartCountSupplier::class.java)
        val param5 = targetScope.getInstance(ClockRepository::class.java)
        // Arguments are passed positionally in constructor order; adding or reordering a
        // constructor parameter needs a matching lookup here.
        return NotificationPermissionTask(param1, param2, param3, param4, param5)
    }

    /**
     * Every flag returns false, so Toothpick neither caches this binding as a singleton nor treats
     * it as scoped or releasable.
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
