/*
 * Moshi-readable pair of a Long end date and a Float discount.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true,
)
data class Discount(
    val endDate: Long,
    val discount: Float,
)
