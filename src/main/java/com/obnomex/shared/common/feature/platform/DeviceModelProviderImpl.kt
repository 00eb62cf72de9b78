/*
 * Exposes the device model, read once from Build.MODEL when constructed.
 */
package com.obnomex.shared.common.feature.platform

import android.os.Build
import javax.inject.Inject
import platform.DeviceModelProvider

class DeviceModelProviderImpl @Inject constructor() : DeviceModelProvider {
    override val model: String = Build.MODEL
}
