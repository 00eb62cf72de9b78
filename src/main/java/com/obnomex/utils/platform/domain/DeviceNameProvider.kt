package com.obnomex.utils.platform.domain

/**
 * Gives the name of this device, as its user knows it.
 */
interface DeviceNameProvider {
    fun getDeviceName(): String
}
