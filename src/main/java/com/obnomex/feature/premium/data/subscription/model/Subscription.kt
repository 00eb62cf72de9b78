/*
 * Subscription as read from JSON: an offer, an optional current contract, a list of contracts and
 * an optional trial.
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.data.adapter.DateInSeconds
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Subscription(
    val uid: String?,
    val offer: Offer,
    @Json(name = "current_contract")  val currentContract: SubscriptionContract?,
    val contracts: List<SubscriptionContract>,
    @Json(name = "trial") val trial: Trial?
) {
    /**
     * The trial's expiration date is read from "expiration_date" through the DateInSeconds
     * qualifier.
     */
    @JsonClass(generateAdapter = true)
    data class Trial (
        @DateInSeconds @Json(name = "expiration_date") val expirationDate: Long
    )
}
