package com.obnomex.feature.consent.device.analytics

/**
 * Why the device consent is sent to the back end: the sync at startup or a choice of the user.
 */
enum class DeviceConsentRemoteUpdateReason {
    STARTUP_SYNC,
    USER_ACTION,
}
