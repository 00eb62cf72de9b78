/*
 * Creates CampaignAttributionTask for Toothpick by resolving the availability manager, the
 * install-referrer use case and the startup tracker from the given scope.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import googleservices.GoogleApiAvailabilityManager
import startup.StartupTaggingPlan
import com.obnomex.feature.splash.domain.usecase.GetInstallReferrerUrlUseCase
import toothpick.Factory
import toothpick.Scope

class CampaignAttributionTask__Factory : Factory<CampaignAttributionTask> {
    override fun createInstance(scope: Scope): CampaignAttributionTask {
        val targetScope = getTargetScope(scope)
        // Each argument is named to match the constructor, and all three lookups run on every
        // call, so no dependency is shared through this factory.
        return CampaignAttributionTask(googleApiAvailabilityManager = targetScope.getInstance(GoogleApiAvailabilityManager::class.java) as GoogleApiAvailabilityManager,
     getInstallReferrerUrlUseCase = targetScope.getInstance(GetInstallReferrerUrlUseCase::class.java) as GetInstallReferrerUrlUseCase,
     taggingPlan = targetScope.getInstance(StartupTaggingPlan::class.java) as StartupTaggingPlan)
    }

    /**
     * Resolution stays in the scope that was passed in.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All annotation flags are false, so the injector builds a new, unscoped task whenever one is
     * requested.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
