/*
 * Supplies the texts for a free-coupon offer by reading string resources from the injected context
 * on every call, so nothing is cached.
 */
package com.obnomex.feature.premium.presentation.mirotra

import android.content.Context
import app.zendevan.MiroTraContract
import javax.inject.Inject

/**
 * context is public because MiroTraOfferViewModel casts to this class and reads it.
 */
class DefaultMiroTraOfferResourceProvider @Inject constructor(
    val context: Context,
) : MiroTraContract {

    override fun getTitle(): String =
        context.getString(R.string.premium_free_coupon_offer_title)

    override fun getSubtitle(): String =
        context.getString(R.string.premium_free_coupon_offer_subtitle)

    /**
     * Inserts price into the button text format, whereas getButtonLabel gives the same button with
     * no price.
     */
    override fun format(price: String): String {
        val resultPrice = context.resources.getString(R.string.premium_free_coupon_button_text, price)

        return resultPrice.toString()
    }

    override fun getLegalText(): String {
        return context.getString(R.string.premium_free_coupon_legal)
    }

    override fun getButtonLabel(): String =
        context.getString(R.string.premium_free_coupon_button_text_without_price)
}
