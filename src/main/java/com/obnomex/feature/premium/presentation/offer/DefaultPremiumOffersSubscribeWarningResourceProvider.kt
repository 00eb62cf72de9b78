/*
 * Supplies the subscription-warning and loading-error texts from string resources.
 */
package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import app.premium2.PremiumOffersSubscribeWarningResourceProvider
import javax.inject.Inject

class DefaultPremiumOffersSubscribeWarningResourceProvider @Inject constructor(
    val context: Context
) : PremiumOffersSubscribeWarningResourceProvider {

    /**
     * This is a getter, not a stored value. Each read calls getString again, so the text follows
     * the current resources.
     */
    override val warningText: String
        get() = context.getString(R.string.active_subscription_warning_card_text)

    override val errorTitle: String
        get() = context.getString(R.string.premium_offers_error_loading)
}
