/*
 * Android ViewModel that only holds injected consent collaborators as public properties. These are
 * two device-consent update use cases, the purpose-based consent reader and the device ID
 * provider. It has no logic of its own, so callers drive these collaborators directly.
 */
package com.obnomex.plugin.consent.didomi.presentation

import androidx.lifecycle.ViewModel
import app.platform.DeviceIdProvider
import com.obnomex.feature.consent.device.domain.usecase.DefaultUpdateDeviceConsentUseCase
import com.obnomex.feature.consent.device.domain.usecase.UpdateDeviceConsentAlreadyUpdatedUseCase
import com.obnomex.plugin.consent.didomi.domain.usecase.GetDeviceConsentFromPurposesUseCase
import javax.inject.Inject

class DidomiConsentViewModel @Inject constructor(
    val updateDeviceConsentUseCase: DefaultUpdateDeviceConsentUseCase,
    val updateDeviceConsentAlreadyUpdatedUseCase: UpdateDeviceConsentAlreadyUpdatedUseCase,
    val getDeviceConsentFromPurposes: GetDeviceConsentFromPurposesUseCase,
    val deviceIdProvider: DeviceIdProvider,
) : ViewModel()
