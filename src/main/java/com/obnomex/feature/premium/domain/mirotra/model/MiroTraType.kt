/*
 * Wraps the external offer attached to a coupon type, read from the JSON field external_offer.
 */
package com.obnomex.feature.premium.domain.mirotra.model

import com.obnomex.feature.premium.domain.offer.model.Offer
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiroTraType(
    @Json(name = "external_offer") val externalOffer: Offer
)
