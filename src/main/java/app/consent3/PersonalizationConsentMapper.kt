/*
 * Casts each value to AccountConsents and emits its personalization consent details; any other
 * input throws ClassCastException.
 */
package app.consent3

import app.consent4.AccountConsents
import com.obnomex.feature.consent.common.model.ConsentDetails
import io.reactivex.rxjava3.functions.Function

object PersonalizationConsentMapper : Function<Any, Any> {
    override fun apply(s: Any): Any {
        s as AccountConsents
        return s.getConsentDetails(ConsentDetails.Type.PERSONALIZATION)
    }
}
