package com.obnomex.feature.premium.presentation.mirotra

import android.content.Context
import app.zendevan.MiroTraContract
import javax.inject.Inject

class DefaultMiroTraOfferResourceProvider @Inject constructor(
    val context: Context,
) : MiroTraContract {

    /**
     * Each getter reads the resource again on every access, so values follow the context's current
     * configuration.
     */
    override val title: String
        get() = context.getString(R.string.premium_free_coupon_offer_title)

    override val subtitle: String
        get() = context.getString(R.string.premium_free_coupon_offer_subtitle)

    /**
     * The price fills the button text resource, and buttonLabel is the text used when there is no
     * price.
     */
    override fun format(price: String): String {
        val resultPrice = context.resources.getString(R.string.premium_free_coupon_button_text, price)

        return resultPrice.toString()
    }

    override fun getLegalText(): String {
        return context.getString(R.string.premium_free_coupon_legal)
    }

    override val buttonLabel: String
        get() = context.getString(R.string.premium_free_coupon_button_text_without_price)
}
