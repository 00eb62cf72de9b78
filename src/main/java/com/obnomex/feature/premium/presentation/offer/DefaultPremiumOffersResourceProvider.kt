package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import com.obnomex.component.config.domain.Config
import app.premium2.TextSource
import javax.inject.Inject

class DefaultPremiumOffersResourceProvider @Inject constructor(
    val context: Context,
    val config: Config
) : TextSource {

    /**
     * Each getter reads its string resource on every access, and nothing is kept between reads.
     */
    override fun getTitle(): String =
        context.getString(R.string.premium_title)

    override fun getSubtitle(): String =
        context.getString(R.string.premium_subtitle)

    override fun getLegalText(): String =
        context.getString(R.string.legal)

    override fun getButtonLabel(): String =
        context.getString(R.string.premium_cta)

    /**
     * The service whose logo heads the offers, from the app-launch key "offersLogoServiceCode"
     * (the provider's config serves only this); a missing key throws.
     */
    fun getLogoServiceCode(): String = config.getString("offersLogoServiceCode")

    /**
     * The periodDuration text fills R.string.premium_description.
     */
    override fun format(periodDuration: String): String =
        context.resources.getString(R.string.premium_description, periodDuration).toString()
}
