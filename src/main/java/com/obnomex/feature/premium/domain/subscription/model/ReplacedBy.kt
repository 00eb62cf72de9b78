/*
 * Pair of offer name and contract id strings, readable from JSON by Moshi.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class ReplacedBy(
    val offerName: String,
    val contractId: String,
)
