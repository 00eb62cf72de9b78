package com.obnomex.feature.consent.device.domain.usecase

import app.consent7.DeviceConsents
import javax.inject.Inject

/**
 * The device consent used while the user has made no choice: every supported consent is off.
 */
class GetDefaultDeviceConsentUseCase @Inject constructor() {

    operator fun invoke(): DeviceConsents = DeviceConsents()
}
