package com.obnomex.feature.consent.device.domain

/**
 * Device consent settings from the app config. The bound implementation is read through its own
 * type.
 */
interface DeviceConsentConfig
