/*
 * Declares an injectable mapper that takes DecodeTcStringUseCase, GetDefaultDeviceConsentUseCase,
 * DeviceConsentSupplier, GetConsentDetailsFromPurposeIdsUseCase and FilterDeviceConsentUseCase.
 */
package com.obnomex.plugin.consent.tcf.utils.domain.mapper

import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import com.obnomex.feature.consent.device.domain.usecase.FilterDeviceConsentUseCase
import com.obnomex.feature.consent.device.domain.usecase.GetDefaultDeviceConsentUseCase
import com.obnomex.plugin.consent.tcf.utils.domain.usecase.DecodeTcStringUseCase
import com.obnomex.plugin.consent.tcf.utils.domain.usecase.GetConsentDetailsFromPurposeIdsUseCase
import javax.inject.Inject

/**
 * The order of the constructor parameters fixes the argument order that the generated factory must
 * follow when it passes its five resolved dependencies.
 */
class TcfConsentToDeviceConsentMapper @Inject constructor(
    decodeTcStringUseCase: DecodeTcStringUseCase,
    defaultDeviceConsentUseCase: GetDefaultDeviceConsentUseCase,
    deviceConsentSupplier: DeviceConsentSupplier,
    getConsentDetailsFromPurposeIdsUseCase: GetConsentDetailsFromPurposeIdsUseCase,
    filterDeviceConsentUseCase: FilterDeviceConsentUseCase,
)
