/*
 * Implements DeviceConsentRepository with no body of its own and exposes the injected
 * DeviceConsentServer as a public property.
 */
package com.obnomex.feature.consent.device.data

import com.obnomex.feature.consent.device.domain.DeviceConsentRepository
import com.obnomex.feature.consent.device.domain.usecase.FilterDeviceConsentUseCase
import consents.api.DeviceConsentServer
import javax.inject.Inject

class DefaultDeviceConsentRepository @Inject constructor(
  val server: DeviceConsentServer,
  filterDeviceConsentUseCase: FilterDeviceConsentUseCase
) : DeviceConsentRepository
