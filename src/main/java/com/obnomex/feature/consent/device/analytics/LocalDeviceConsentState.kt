package com.obnomex.feature.consent.device.analytics

/**
 * Whether the device consent is already set locally, or still has to be asked.
 */
enum class LocalDeviceConsentState {
    SET,
    NOT_SET,
}
