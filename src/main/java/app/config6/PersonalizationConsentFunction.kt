/*
 * Maps each DeviceConsents value to its personalization ConsentDetails, as the function
 * ConsentStore passes to stream.map.
 */
package app.config6

import app.consent7.DeviceConsents
import com.obnomex.feature.consent.common.model.ConsentDetails
import io.reactivex.rxjava3.functions.Function

object PersonalizationConsentFunction : Function<DeviceConsents, ConsentDetails> {
    override fun apply(it: DeviceConsents) = it.consentFor(ConsentDetails.Type.PERSONALIZATION)
}
