/*
 * Turns a raw map of consent values into ConsentDetails entries by looking up each raw key in
 * consentKeys; entries whose key has no mapping are dropped from the result.
 */
package app.consent.mapping

import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.plugin.consent.didomi.domain.usecase.GetDeviceConsentFromPurposesUseCase
import io.reactivex.rxjava3.functions.Function

class ConsentDetailsMapper(
    private val consentKeys: Map<Any?, Any?>,
    getDeviceConsentFromPurposesUseCase: GetDeviceConsentFromPurposesUseCase
) : Function<Map<*, *>, List<ConsentDetails>> {

    override fun apply(mapConsents: Map<*, *>): List<ConsentDetails> {
        return mapConsents.entries.mapNotNull { entry ->
            val key = consentKeys[entry.key] as String?
            if (key != null) {
                // A null value gives consent false with form NOT_SET, while true or false is kept
                // as given with form EXPLICIT.
                ConsentDetails(
                        type = ConsentDetails.Type.fromKey(key),
                        consent = entry.value as Boolean? ?: false,
                        form = if (entry.value as Boolean? == null) ConsentDetails.Form.NOT_SET else ConsentDetails.Form.EXPLICIT)
            } else null
        }
    }
}
