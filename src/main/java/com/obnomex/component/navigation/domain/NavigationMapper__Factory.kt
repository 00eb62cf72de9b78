/*
 * Builds NavigationMapper for the Toothpick injector. createInstance resolves each constructor
 * dependency from the scope it receives and passes them in constructor order. The flag methods
 * report no scope, singleton or releasable annotation.
 */
package com.obnomex.component.navigation.domain

import app.target.ClickCallback as DestinationTaggingPlan
import com.obnomex.feature.consent.device.domain.usecase.HasFullyAcceptedDeviceConsentUseCase
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import com.obnomex.utils.time.clock.ClockRepository
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

/** Provides a factory for [NavigationMapper].  */
class NavigationMapper__Factory : Factory<NavigationMapper> {

    /**
     * Returns the scope unchanged, so dependencies come from whichever scope asks for the mapper.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): NavigationMapper {
        val targetScope = getTargetScope(scope)
        // Arguments are fetched in the exact order of the NavigationMapper constructor parameters;
        // reordering them would mismatch types at compile time only where the types differ.
        val navigationMapper = NavigationMapper(
                targetScope.getInstance<UserSupplier>(UserSupplier::class.java),
                targetScope.getInstance<ClockRepository>(ClockRepository::class.java),
                targetScope.getInstance<DestinationTaggingPlan>(DestinationTaggingPlan::class.java),
                targetScope.getInstance<DeviceConsentSupplier>(DeviceConsentSupplier::class.java),
                targetScope.getInstance<HasFullyAcceptedDeviceConsentUseCase>(HasFullyAcceptedDeviceConsentUseCase::class.java)
        )
        return navigationMapper
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    /**
     * With no singleton annotation reported, Toothpick builds a new NavigationMapper on each
     * request, not one cached per scope.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
