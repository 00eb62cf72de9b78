package com.obnomex.feature.consent.device.domain

/**
 * Remembers whether the device consent was already updated.
 */
interface DeviceConsentUpdatedPreferencesRepository
