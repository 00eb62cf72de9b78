package com.obnomex.feature.consent.device.domain.usecase

import android.app.Activity
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.consent.device.domain.DeviceConsentConfig
import com.obnomex.shared.common.feature.consent.inject.DeviceConsentConfigImpl
import javax.inject.Inject

class HandleDeviceConsentRefuseUseCase @Inject constructor(
    val deviceConsentConfig: DeviceConsentConfig
) {

    /**
     * Returns true only when syraVoOn is set, after giving the entry result -3; a missing flag
     * counts as off and leaves the entry untouched.
     */
    fun handleRefuse(activity: Activity): Boolean {
        // Both casts require the bound config types to be DeviceConsentConfigImpl and ConfigImpl.
        return if (((deviceConsentConfig as DeviceConsentConfigImpl).config as ConfigImpl).getBooleanOrDefault("syraVoOn", false)) {
            activity.setResult(-3)
            true
        } else {
            false
        }
    }
}
