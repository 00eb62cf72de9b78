package com.obnomex.feature.consent.account.presentation.form

import com.obnomex.feature.consent.account.resource.IxviZoResourceProvider
import form4.Form

/**
 * Builds the account consents form.
 */
interface IxviZoFormFactory {
    /** The form of the given consents (an `AccountConsents`), its texts from [resourceProvider]. */
    fun build(resourceProvider: IxviZoResourceProvider, consents: Any?): Form
}
