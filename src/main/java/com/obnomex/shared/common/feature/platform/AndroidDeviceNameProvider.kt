/*
 * Gives a human-readable device name, worked out once and then reused for every later call.
 */
package com.obnomex.shared.common.feature.platform

import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import javax.inject.Inject
import com.obnomex.utils.platform.domain.DeviceNameProvider

class AndroidDeviceNameProvider @Inject constructor(
    private val context: Context
) : DeviceNameProvider {

    /**
     * Runs on the first getDeviceName call only. If the Bluetooth service is a BluetoothManager,
     * only its adapter name is tried, and a missing adapter or a SecurityException gives null.
     * Otherwise, on API 18 and up, the global "device_name" setting is read. Any null result falls
     * back to Build.MODEL.
     */
    private val deviceNameLazy = lazy {
        context.getSystemService(Context.BLUETOOTH_SERVICE).let { bluetooth ->
            when {
                bluetooth is BluetoothManager -> {
                    try {
                        bluetooth.adapter?.name
                    } catch (e: SecurityException) {
                        null
                    }
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 -> {
                    Settings.Global.getString(context.contentResolver, "device_name")
                }
                else -> {
                    null
                }
            } ?: Build.MODEL
        }
    }

    override fun getDeviceName(): String = deviceNameLazy.value
}
