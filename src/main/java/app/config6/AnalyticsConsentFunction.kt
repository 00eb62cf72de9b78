package app.config6

import app.consent7.DeviceConsents
import com.obnomex.feature.consent.common.model.ConsentDetails
import xs.f_2

/**
 * Reads only the analytics consent; callers must handle a null result.
 */
object AnalyticsConsentFunction : f_2<DeviceConsents, Boolean?> {
    override fun apply(it: DeviceConsents) = it.consentFor(ConsentDetails.Type.ANALYTICS)
}
