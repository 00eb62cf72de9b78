/*
 * Toothpick factory that builds NotificationCenterViewModel from the injecting scope.
 */
package com.obnomex.feature.notificationcenter.presentation

import notificationanalytics.NotificationCenterTaggingPlan
import flow.collect.NotificationCenterResourceProvider
import notificationsolution.NotificationCenterSolution
import toothpick.Factory
import toothpick.Scope

/** Factory for [NotificationCenterViewModel]. */
class NotificationCenterViewModel__Factory : Factory<NotificationCenterViewModel> {
    /**
     * Resolves the resource provider, solution and tagging plan and passes them by name. Each call
     * creates a new ViewModel, whose init sets up its state flow without starting it.
     */
    override fun createInstance(scope: Scope): NotificationCenterViewModel {
        val targetScope = getTargetScope(scope)
        val parentScope = targetScope
        val param1 = parentScope.getInstance(NotificationCenterResourceProvider::class.java) as NotificationCenterResourceProvider
        val param2 = parentScope.getInstance(NotificationCenterSolution::class.java) as NotificationCenterSolution
        val param3 = parentScope.getInstance(NotificationCenterTaggingPlan::class.java) as NotificationCenterTaggingPlan
        return NotificationCenterViewModel(
            notificationCenterResourceProvider = param1,
            notificationCenterSolution = param2,
            notificationCenterTaggingPlan = param3
        )
    }

    /**
     * Hands back the given scope, so all three lookups run where the injection is requested.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * These five flags all return false, so Toothpick treats the ViewModel class as unscoped,
     * non-singleton and not releasable.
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
