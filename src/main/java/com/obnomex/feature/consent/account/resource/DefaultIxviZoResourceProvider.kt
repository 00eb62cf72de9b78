package com.obnomex.feature.consent.account.resource

import com.obnomex.feature.consent.account.resource.IxviZoResourceProvider
import android.content.Context
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.shared.common.feature.consent.inject.IxviZoUrlProviderImpl
import app.consent2.IxviZoUrlProvider
import html.HtmlLinks
import javax.inject.Inject

/**
 * Maps each consent type to its localized texts. TYPE_3 and TYPE_4 have no texts here, and every
 * per-type lookup throws IllegalArgumentException for them.
 */
class DefaultIxviZoResourceProvider @Inject constructor(
    private val context: Context,
    private val consentUrlProvider: IxviZoUrlProvider,
) : IxviZoResourceProvider {

    override val consentTitle: String
        get() = context.getString(R.string.consent_title)

    /**
     * TYPE_2 has no description, so callers must handle null.
     */
    override fun getConsentDescription(consent: ConsentDetails): String? = when (consent.type) {
        ConsentDetails.Type.TYPE_1 -> context.getString(R.string.consent_description_viewer_1)
        ConsentDetails.Type.TYPE_2 -> null
        ConsentDetails.Type.TYPE_5 -> context.getString(R.string.consent_description_viewer_4)
        // The brand name fills the single placeholder in the description. String.format uses the
        // default locale.
        ConsentDetails.Type.TYPE_6 -> String.format(context.getString(R.string.consent_description_viewer_2), context.getString(R.string.common_brand_name))
        ConsentDetails.Type.TYPE_3,
        ConsentDetails.Type.TYPE_4,
        -> {
            throw IllegalArgumentException("The consent ${consent.type} is invalid!")
        }
    }

    override fun getConsentPolicyText(): String {
        val conditionsOfUseText = context.getString(R.string.consent_terms_of_use_intent_text)
        val formattedConditionsOfUseText = context.getString(R.string.consent_terms_of_use)
        // The link points to the account-consent deep link. The casts need exactly these
        // implementations to be injected, or a ClassCastException is thrown.
        val redirectUrl = ((consentUrlProvider as IxviZoUrlProviderImpl).deepLinkCreator as DeepLinkCreatorImpl)
            .createIxviZoDeepLink().toString()
        // The intent text must hold one placeholder, which receives the HTML anchor built from the
        // terms-of-use label and the deep link.
        return String.format(
            conditionsOfUseText,
            HtmlLinks.createLink(
                text = formattedConditionsOfUseText,
                url = redirectUrl,
            ),
        )
    }

    override val consentSubtitle: String
        get() = context.getString(R.string.consent_sub_title)

    /**
     * Mirrors getConsentDescription: TYPE_2 gets no button, so null is returned.
     */
    override fun getConsentButtonLabel(consent: ConsentDetails): String? = when (consent.type) {
        ConsentDetails.Type.TYPE_1 -> context.getString(R.string.consent_label_viewer_1)
        ConsentDetails.Type.TYPE_2 -> null
        ConsentDetails.Type.TYPE_5 -> context.getString(R.string.consent_label_viewer_4)
        ConsentDetails.Type.TYPE_6 -> String.format(context.getString(R.string.consent_label_viewer_2), context.getString(R.string.common_brand_name))
        ConsentDetails.Type.TYPE_3,
        ConsentDetails.Type.TYPE_4,
        -> {
            throw IllegalArgumentException("The consent ${consent.type} is invalid!")
        }
    }

    /**
     * Unlike the other lookups, every valid type gets a message. TYPE_2's message embeds the
     * support email as a format argument.
     */
    override fun getConsentErrorMessage(consent: ConsentDetails): String = when (consent.type) {
        ConsentDetails.Type.TYPE_1 -> context.getString(R.string.description_account_consent_viewer_1)
        ConsentDetails.Type.TYPE_2 -> context.getString(R.string.description_account_consent_viewer_2, context.getString(R.string.common_support_email))
        ConsentDetails.Type.TYPE_5 -> context.getString(R.string.description_account_consent_viewer_4)
        ConsentDetails.Type.TYPE_6 -> context.getString(R.string.description_account_consent_viewer_3)
        ConsentDetails.Type.TYPE_3,
        ConsentDetails.Type.TYPE_4,
        -> {
            throw IllegalArgumentException("The consent ${consent.type} is invalid!")
        }
    }

    override val consentCancelText: String
        get() = context.getString(R.string.dont_consent_button_text)

    override val consentConfirmText: String
        get() = context.getString(R.string.consent_button_text)
}
