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
    override val title: String
        get() = context.getString(R.string.premium_title)

    override val subtitle: String
        get() = context.getString(R.string.premium_subtitle)

    override val legalText: String
        get() = context.getString(R.string.legal)

    override val buttonLabel: String
        get() = context.getString(R.string.premium_cta)

    /**
     * The periodDuration text fills R.string.premium_description.
     */
    override fun getDescriptionText(periodDuration: String): String =
        context.resources.getString(R.string.premium_description, periodDuration).toString()
}
