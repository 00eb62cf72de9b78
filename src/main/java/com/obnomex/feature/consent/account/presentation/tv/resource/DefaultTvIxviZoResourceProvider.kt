/*
 * Supplies the TV consent screens' texts and links through IxviZoResourceProvider. Each instance
 * builds one DefaultIxviZoResourceProvider from the same context and URL provider, and each getter
 * apart from getAcceptLabel returns that delegate's result. Titles, descriptions, links and the
 * other button labels therefore match the shared provider.
 */
package com.obnomex.feature.consent.account.presentation.tv.resource

import android.content.Context
import app.consent2.IxviZoUrlProvider
import com.obnomex.feature.consent.account.resource.IxviZoResourceProvider
import com.obnomex.feature.consent.account.resource.DefaultIxviZoResourceProvider
import com.obnomex.feature.consent.common.model.ConsentDetails
import javax.inject.Inject

/**
 * TV variant that forwards every string and link to the shared
 * DefaultIxviZoResourceProvider, except the accept label.
 */
class DefaultTvIxviZoResourceProvider @Inject constructor(
    private val context: Context,
    consentUrlProvider: IxviZoUrlProvider
) : IxviZoResourceProvider {
    /**
     * The delegate is created once at construction, so the forwarding getters reuse it instead of
     * building one per call.
     */
    private val defaultResourceProvider = DefaultIxviZoResourceProvider(
        context,
        consentUrlProvider
    )

    override fun getPolicyLink(): String = defaultResourceProvider.getPolicyLink()

    override fun getPrivacyUrl(): String = defaultResourceProvider.getPrivacyUrl()

    /**
     * A null title here makes the TV form factory leave that consent without a checkbox.
     */
    override fun getTypeTitle(type: ConsentDetails): String? =
        defaultResourceProvider.getTypeTitle(type)

    override fun getDescription(type: ConsentDetails): String? =
        defaultResourceProvider.getDescription(type)

    override fun getTypeDescription(type: ConsentDetails): String =
        defaultResourceProvider.getTypeDescription(type)

    /**
     * The first string resource is used as the format pattern and the second is its only argument,
     * formatted with the default locale.
     */
    override fun getAcceptLabel(): String {
        return String.format(
            context.getString(R.string.bedrockConsent_components_form_buttons_acceptPersonalize),
            context.getString(R.string.bedrockConsent_components_form_buttons_all)
        )
    }

    override fun getRejectLabel(): String {
        return defaultResourceProvider.getRejectLabel()
    }

    override fun getSaveLabel(): String {
        return defaultResourceProvider.getSaveLabel()
    }

    override fun getNotLoggedMessage(): String {
        return defaultResourceProvider.getNotLoggedMessage()
    }
}
