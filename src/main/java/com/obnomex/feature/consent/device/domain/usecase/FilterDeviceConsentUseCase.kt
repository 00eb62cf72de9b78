/*
 * Rebuilds a DeviceConsents that has one consent per supported type, in the order of the
 * supported-type string array, and keeps the vendor details. For supported types [A, B] and input
 * types A and C, the result holds the input A and the default B, and C is dropped.
 */
package com.obnomex.feature.consent.device.domain.usecase

import app.consent7.DeviceConsents
import com.obnomex.feature.consent.common.model.ConsentDetails
import javax.inject.Inject

class FilterDeviceConsentUseCase @Inject constructor(
    val getSupportedDeviceConsentUseCase: GetSupportedDeviceConsentUseCase
) {

    fun filter(deviceConsents: DeviceConsents): DeviceConsents {
        // If a type repeats, associateBy keeps the later consent.
        val consentsByType = deviceConsents.consents.associateBy { it.type }
        val defaultConsentsByType = DeviceConsents().consents.associateBy { it.type }
        val supportedTypes = getSupportedDeviceConsentUseCase.context.resources
            .getStringArray(2130903047)
            .map { ConsentDetails.Type.fromString(it) }
        // Keeps only supported types, falling back to the default consent of a type
        return DeviceConsents(
            supportedTypes.mapNotNull { type -> consentsByType[type] ?: defaultConsentsByType[type] },
            deviceConsents.vendorDetails
        )
    }
}
