package app.config6

import app.consent7.DeviceConsents
import com.obnomex.feature.consent.common.model.ConsentDetails
import xs.f_2

/**
 * Reads only the multi-device matching consent; callers must handle a null result.
 */
object MultiDeviceConsentFunction : f_2<DeviceConsents, Boolean?> {
    override fun apply(it: DeviceConsents) = it.consentFor(ConsentDetails.Type.MULTIDEVICE_MATCHING)
}
