/*
 * Supplies session-level values for the deviceInfo, language and navContext keys, drawing on the
 * analytics options and the Android context passed in at construction.
 */
package com.npaw.analytics.session

import android.content.Context
import com.npaw.core.data.DeviceInfo
import com.npaw.core.options.AnalyticsOptions
import com.npaw.core.util.Utils
import com.npaw.shared.core.params.Param
import java.util.Locale

class SessionParams(
    private val analyticsOptions: AnalyticsOptions,
    private val context: Context
) {
    /**
     * Every device field is taken from the options, with the context also passed for the device
     * type, and the built object is serialized to a JSON string.
     */
    @Param(key = "deviceInfo", priority = 9)
    fun getDeviceInfoString() =
        DeviceInfo
            .Builder()
            .setDeviceBrand(analyticsOptions.deviceBrand)
            .setDeviceModel(analyticsOptions.deviceModel)
            .setDeviceType(analyticsOptions.deviceType, context)
            .setDeviceCode(analyticsOptions.deviceCode)
            .setDeviceOsName(analyticsOptions.deviceOsName)
            .setDeviceOsVersion(analyticsOptions.deviceOsVersion)
            .build()
            .mapToJSONString()

    /**
     * Locale.toString joins parts with underscores, so en_US becomes en-US.
     */
    @Param(key = "language", priority = 9)
    fun getLanguage() = Locale.getDefault().toString().replace('_', '-')

    @Param(key = "navContext", priority = 10)
    fun getNavContext(): String? = Utils.getApplicationName(context)
}
