/*
 * Builds DidomiConsentViewModel for Toothpick by resolving its four dependencies from the
 * requesting scope and passing them to the constructor. The flag methods all answer false, so the
 * view model is declared unscoped and not a singleton, and getTargetScope keeps the caller's
 * scope.
 */
package com.obnomex.plugin.consent.didomi.presentation

import app.platform.DeviceIdProvider
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.feature.consent.device.domain.usecase.UpdateDeviceConsentAlreadyUpdatedUseCase
import com.obnomex.plugin.consent.didomi.domain.usecase.GetDeviceConsentFromPurposesUseCase
import toothpick.Factory
import toothpick.Scope

class DidomiConsentViewModel__Factory : Factory<DidomiConsentViewModel> {
    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    /**
     * Returns the incoming scope unchanged, so the dependencies are looked up from wherever the
     * request was made.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Resolves the four dependencies in the same order as the constructor parameters, and only
     * then calls the constructor, so the view model receives all of them at once.
     */
    override fun createInstance(scope: Scope): DidomiConsentViewModel {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase::class.java) as DefaultUpdateDeviceConsentUseCase
        val param2 = targetScope.getInstance(com.obnomex.feature.consent.device.domain.usecase.UpdateDeviceConsentAlreadyUpdatedUseCase::class.java) as UpdateDeviceConsentAlreadyUpdatedUseCase
        val param3 = targetScope.getInstance(com.obnomex.plugin.consent.didomi.domain.usecase.GetDeviceConsentFromPurposesUseCase::class.java) as GetDeviceConsentFromPurposesUseCase
        val param4 = targetScope.getInstance(app.platform.DeviceIdProvider::class.java) as DeviceIdProvider
        return DidomiConsentViewModel(param1, param2, param3, param4)
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

}
