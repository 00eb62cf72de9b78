package app.applaunch

import serial.Serializable

/**
 * value is nullable; both loaders drop entries where it is null.
 */
@Serializable
data class ApplaunchValue(val value: String?)
