package com.obnomex.utils.platform.domain

/**
<<<<<<< HEAD
 * Gives the name the user knows this device by.
 */
interface DeviceNameProvider {
    val deviceName: String
=======
 * Gives the name of this device, as its user knows it.
 */
interface DeviceNameProvider {
    fun getDeviceName(): String
>>>>>>> s2-ui
}
