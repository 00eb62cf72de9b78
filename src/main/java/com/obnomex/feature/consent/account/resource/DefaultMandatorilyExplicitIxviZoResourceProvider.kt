package com.obnomex.feature.consent.account.resource

import android.content.Context
import consent2.ConsentTextProvider
import consent2.MandatorilyExplicitIxviZoResourceProvider
import app.consent2.IxviZoUrlProvider
import javax.inject.Inject

/**
 * The constructor properties are public because the view model reads context, consentUrlProvider
 * and ixviZoResourceProvider directly.
 */
class DefaultMandatorilyExplicitIxviZoResourceProvider @Inject constructor(
    val context: Context,
    val consentUrlProvider: IxviZoUrlProvider,
    val ixviZoResourceProvider: ConsentTextProvider
) : MandatorilyExplicitIxviZoResourceProvider {

    /**
     * The button labels are read once, at construction. A later configuration change does not
     * update this instance.
     */
    val acceptButtonText: String = context.getString(2132018041)

    val rejectButtonText: String = context.getString(2132018044)

    init {
        // Resolved but not kept.
        context.getString(2132017199)
    }
}
