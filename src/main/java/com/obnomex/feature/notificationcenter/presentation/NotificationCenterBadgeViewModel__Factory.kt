/*
 * Toothpick factory that builds NotificationCenterBadgeViewModel from the injecting scope.
 */
package com.obnomex.feature.notificationcenter.presentation

import com.obnomex.component.config.domain.Config
import notificationsolution.NotificationCenterSolution
import toothpick.Factory
import toothpick.Scope

/** Factory for [NotificationCenterBadgeViewModel]. */
class NotificationCenterBadgeViewModel__Factory : Factory<NotificationCenterBadgeViewModel> {
    /**
     * Resolves the solution and config, then passes them by name. A new ViewModel is built per
     * call, since the factory holds no instance.
     */
    override fun createInstance(scope: Scope): NotificationCenterBadgeViewModel {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        val param1 = parentScope.getInstance(NotificationCenterSolution::class.java) as NotificationCenterSolution
        val param2 = parentScope.getInstance(Config::class.java) as Config
        return NotificationCenterBadgeViewModel(
            notificationCenterSolution = param1,
            config = param2
        )
    }

    /**
     * Returns the passed scope, so the two lookups above run in the scope doing the injection.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This flag and the four after it return false, so Toothpick sees no scope, singleton or
     * releasable annotation.
     */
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
