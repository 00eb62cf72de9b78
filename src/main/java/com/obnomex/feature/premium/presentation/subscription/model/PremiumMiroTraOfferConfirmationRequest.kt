/*
 * Parcelable payload pairing an offer code and a miroTraCode with form items, so it can be stored
 * in a Bundle.
 */
package com.obnomex.feature.premium.presentation.subscription.model

import android.os.Parcelable
import com.obnomex.feature.form.domain.model.FormItem
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class PremiumMiroTraOfferConfirmationRequest(
    val offerCode: String,
    val miroTraCode: String,
    val fields: List<FormItem>
) : Parcelable
