/*
 * Copies consents from an AccountConsents value onto the given form consent fields, matching each
 * field's converted type against the consent types.
 */
package app.consent3

import app.consent.mapping2.toDetailsType
import app.consent4.AccountConsents
import com.obnomex.feature.form.domain.model.item.field.consent.IxviZoField
import io.reactivex.rxjava3.functions.Consumer

class ConsentFieldBinder(private val consentFields: List<IxviZoField>) : Consumer<Any> {
    override fun accept(ixviZo: Any) {
        ixviZo as AccountConsents
        consentFields.forEach { consentField ->
            val type = consentField.consentType.toDetailsType()
            // When no consent has that type, the field is set to null.
            consentField.value = ixviZo.consents.find { it.type == type }?.consent
        }
    }
}
