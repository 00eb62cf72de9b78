/*
 * Supplies the localized texts of a consent screen, reading every string from Android resources
 * through the injected Context on each call. The three per-type lookups switch on the consent type
 * with the same split: four types get texts and the other four are rejected. getPolicyLink is the
 * only method that uses the URL provider, turning its deep link into a link embedded in a
 * terms-of-use sentence. Nothing is cached or shared beyond the two injected dependencies, so
 * calls can come in any order.
 */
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
 * Maps each consent type to its localized texts. ANALYTICS, MULTIDEVICE_MATCHING and the two identity types have
 * no texts here, and every per-type lookup throws IllegalArgumentException for them.
 */
class DefaultIxviZoResourceProvider @Inject constructor(
    private val context: Context,
    private val consentUrlProvider: IxviZoUrlProvider,
) : IxviZoResourceProvider {

    /**
     * Not an override, so it is reachable only through this concrete class, not through
     * IxviZoResourceProvider.
     */
    val consentTitle: String
        get() = context.getString(R.string.consent_title)

    /**
     * AD_TARGETING_DATA_SHARING has no description, so callers must handle null.
     */
    override fun getDescription(consent: ConsentDetails): String? = when (consent.type) {
        ConsentDetails.Type.AD_TARGETING -> context.getString(R.string.consent_description_viewer_1)
        ConsentDetails.Type.AD_TARGETING_DATA_SHARING -> null
        ConsentDetails.Type.PERSONALIZATION -> context.getString(R.string.consent_description_viewer_4)
        // The brand name fills the pattern's format specifier, so a pattern holding one %s comes
        // back with the localized brand name in that spot.
        ConsentDetails.Type.PERSONALIZED_COMMUNICATION -> String.format(context.getString(R.string.consent_description_viewer_2), context.getString(R.string.common_brand_name))
        // The when has no else branch, so a new Type constant must be placed in one of these
        // branches before the class compiles again.
        ConsentDetails.Type.ANALYTICS,
        ConsentDetails.Type.MULTIDEVICE_MATCHING,
        ConsentDetails.Type.EMAIL_BASED_IDENTITY,
        ConsentDetails.Type.EXTERNAL_IDENTITY_SHARING,
        -> {
            throw IllegalArgumentException("The consent ${consent.type} is invalid!")
        }
    }

    /**
     * Builds the terms-of-use sentence: the intent text is a format pattern, and its argument is
     * the link markup made from the terms-of-use label and the deep link.
     */
    override fun getPolicyLink(): String {
        val conditionsOfUseText = context.getString(R.string.consent_terms_of_use_intent_text)
        val formattedConditionsOfUseText = context.getString(R.string.consent_terms_of_use)
        // The redirect target is the deep link made by the URL provider's deep link creator,
        // turned into a string for the link.
        val redirectUrl = ((consentUrlProvider as IxviZoUrlProviderImpl).deepLinkCreator as DeepLinkCreatorImpl)
            .createIxviZoDeepLink().toString()
        return String.format(
            conditionsOfUseText,
            HtmlLinks.createLink(
                text = formattedConditionsOfUseText,
                url = redirectUrl,
            ),
        )
    }

    /**
     * Like consentTitle, this is not part of the interface.
     */
    val consentSubtitle: String
        get() = context.getString(R.string.consent_sub_title)

    /**
     * Mirrors getDescription: AD_TARGETING_DATA_SHARING gets no button, so null is returned.
     */
    override fun getTypeTitle(consent: ConsentDetails): String? = when (consent.type) {
        ConsentDetails.Type.AD_TARGETING -> context.getString(R.string.consent_label_viewer_1)
        ConsentDetails.Type.AD_TARGETING_DATA_SHARING -> null
        ConsentDetails.Type.PERSONALIZATION -> context.getString(R.string.consent_label_viewer_4)
        // The brand name fills the label pattern the same way as in getDescription.
        ConsentDetails.Type.PERSONALIZED_COMMUNICATION -> String.format(context.getString(R.string.consent_label_viewer_2), context.getString(R.string.common_brand_name))
        ConsentDetails.Type.ANALYTICS,
        ConsentDetails.Type.MULTIDEVICE_MATCHING,
        ConsentDetails.Type.EMAIL_BASED_IDENTITY,
        ConsentDetails.Type.EXTERNAL_IDENTITY_SHARING,
        -> {
            throw IllegalArgumentException("The consent ${consent.type} is invalid!")
        }
    }

    /**
     * Unlike the other lookups, every valid type gets a message. AD_TARGETING_DATA_SHARING's message embeds the
     * support email as a format argument.
     */
    override fun getTypeDescription(consent: ConsentDetails): String = when (consent.type) {
        ConsentDetails.Type.AD_TARGETING -> context.getString(R.string.description_account_consent_viewer_1)
        ConsentDetails.Type.AD_TARGETING_DATA_SHARING -> context.getString(R.string.description_account_consent_viewer_2, context.getString(R.string.common_support_email))
        ConsentDetails.Type.PERSONALIZATION -> context.getString(R.string.description_account_consent_viewer_4)
        ConsentDetails.Type.PERSONALIZED_COMMUNICATION -> context.getString(R.string.description_account_consent_viewer_3)
        ConsentDetails.Type.ANALYTICS,
        ConsentDetails.Type.MULTIDEVICE_MATCHING,
        ConsentDetails.Type.EMAIL_BASED_IDENTITY,
        ConsentDetails.Type.EXTERNAL_IDENTITY_SHARING,
        -> {
            throw IllegalArgumentException("The consent ${consent.type} is invalid!")
        }
    }

    /**
     * The three button labels are fixed resource strings that do not depend on the consent type.
     */
    override fun getRejectLabel(): String = context.getString(R.string.dont_consent_button_text)

    override fun getAcceptLabel(): String = context.getString(R.string.consent_button_text)

    override fun getSaveLabel(): String = context.getString(R.string.consent_save_button_text)

    override fun getNotLoggedMessage(): String = context.getString(R.string.consent_error_account_not_logged)

    /**
     * Read from a string resource, not from the URL provider that getPolicyLink relies on.
     */
    override fun getPrivacyUrl(): String = context.getString(R.string.link_privacy_policy)
}
