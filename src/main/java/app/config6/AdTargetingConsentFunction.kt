/*
 * Maps each DeviceConsents value to its ad targeting ConsentDetails, for ConsentStore to use
 * inside stream.map.
 */
package app.config6

import app.consent7.DeviceConsents
import com.obnomex.feature.consent.common.model.ConsentDetails
import io.reactivex.rxjava3.functions.Function

object AdTargetingConsentFunction : Function<DeviceConsents, ConsentDetails> {
    override fun apply(it: DeviceConsents) = it.consentFor(ConsentDetails.Type.AD_TARGETING)
}
