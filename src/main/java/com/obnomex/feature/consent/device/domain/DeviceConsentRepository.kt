package com.obnomex.feature.consent.device.domain

/**
 * Where the device consent choices are sent. The bound repository is read through its own type.
 */
interface DeviceConsentRepository
