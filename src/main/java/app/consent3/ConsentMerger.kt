/*
 * Combines fetched consents with a list of supported types into a new AccountConsents, in the
 * order of the supported list.
 */
package app.consent3

import app.consent4.AccountConsents
import com.obnomex.feature.consent.common.model.ConsentDetails
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Keeps the supported consent types, taking the remote consent or else the default one.
 */
object ConsentMerger : BiFunction<Any, Any, Any> {
    override fun apply(remoteIxviZo: Any, supportedConsentTypes: Any): Any {
        remoteIxviZo as AccountConsents
        supportedConsentTypes as List<ConsentDetails.Type>
        val remoteConsentMap = remoteIxviZo.consents.associateBy { it.type }
        // Defaults come from a fresh AccountConsents() built with no arguments, so they are
        // whatever consents its default constructor holds.
        val localConsentMap = AccountConsents().consents.associateBy { it.type }
        val restoredList =
            supportedConsentTypes.mapNotNull { type -> remoteConsentMap[type] ?: localConsentMap[type] }
        return AccountConsents(restoredList)
    }
}
