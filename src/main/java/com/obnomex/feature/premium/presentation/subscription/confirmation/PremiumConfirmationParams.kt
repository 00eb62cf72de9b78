/*
 * Carries everything the confirmation step needs: the offer, how it was paid, where the flow
 * started, the orphan flag and the collected form fields.
 */
package com.obnomex.feature.premium.presentation.subscription.confirmation

import android.os.Parcelable
import com.obnomex.feature.form.domain.model.item.field.ValueField
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.feature.premium.domain.subscription.model.PremiumSubscriptionOrigin
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so every property type must itself be parcelable.
 */
@Parcelize
data class PremiumConfirmationParams(
    val offer: SubscribableOffer,
    val receiptModel: PremiumReceiptModel,
    val origin: PremiumSubscriptionOrigin,
    val isOrphan: Boolean,
    val fields: List<ValueField<*>>
) : Parcelable
