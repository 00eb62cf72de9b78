package com.obnomex.feature.consent.device.domain.model

/**
 * Raised when some consent forms are still unset, so the choices cannot be sent yet.
 */
class DeviceConsentPartiallyUnsetException : Exception()
