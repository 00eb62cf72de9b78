package com.obnomex.utils.platform.domain

/**
 * Gives the name the user knows this device by.
 */
interface DeviceNameProvider {
    val deviceName: String
}
