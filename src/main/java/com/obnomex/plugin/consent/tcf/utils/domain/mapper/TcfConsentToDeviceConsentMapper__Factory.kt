/*
 * Builds TcfConsentToDeviceConsentMapper for Toothpick by resolving its five constructor
 * dependencies from the caller's scope. All flag methods answer false, so the mapper is unscoped
 * and a fresh one is created for each request rather than cached.
 */
package com.obnomex.plugin.consent.tcf.utils.domain.mapper

import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import com.obnomex.feature.consent.device.domain.usecase.FilterDeviceConsentUseCase
import com.obnomex.feature.consent.device.domain.usecase.GetDefaultDeviceConsentUseCase
import com.obnomex.plugin.consent.tcf.utils.domain.usecase.DecodeTcStringUseCase
import com.obnomex.plugin.consent.tcf.utils.domain.usecase.GetConsentDetailsFromPurposeIdsUseCase
import toothpick.Factory
import toothpick.Scope

class TcfConsentToDeviceConsentMapper__Factory : Factory<TcfConsentToDeviceConsentMapper> {
    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    /**
     * Keeps the caller's scope, so bindings from the requesting scope and its parent scopes are
     * visible to the lookups below.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * The lookups follow the constructor's parameter order, from DecodeTcStringUseCase to
     * FilterDeviceConsentUseCase, and the positional arguments at the return must keep that same
     * order.
     */
    override fun createInstance(scope: Scope): TcfConsentToDeviceConsentMapper {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(com.obnomex.plugin.consent.tcf.utils.domain.usecase.DecodeTcStringUseCase::class.java) as DecodeTcStringUseCase
        val param2 = targetScope.getInstance(com.obnomex.feature.consent.device.domain.usecase.GetDefaultDeviceConsentUseCase::class.java) as GetDefaultDeviceConsentUseCase
        val param3 = targetScope.getInstance(DeviceConsentSupplier::class.java) as DeviceConsentSupplier
        val param4 = targetScope.getInstance(com.obnomex.plugin.consent.tcf.utils.domain.usecase.GetConsentDetailsFromPurposeIdsUseCase::class.java) as GetConsentDetailsFromPurposeIdsUseCase
        val param5 = targetScope.getInstance(com.obnomex.feature.consent.device.domain.usecase.FilterDeviceConsentUseCase::class.java) as FilterDeviceConsentUseCase
        // The arguments are passed by position. Swapping any two would not compile, because all
        // five types differ.
        return TcfConsentToDeviceConsentMapper(param1, param2, param3, param4, param5)
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

}
