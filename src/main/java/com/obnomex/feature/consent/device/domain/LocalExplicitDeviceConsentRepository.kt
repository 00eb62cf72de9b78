package com.obnomex.feature.consent.device.domain

/**
 * The consent choices the user made explicitly on this device, kept on disk.
 */
interface LocalExplicitDeviceConsentRepository
