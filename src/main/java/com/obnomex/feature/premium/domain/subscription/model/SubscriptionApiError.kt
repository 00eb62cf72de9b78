/*
 * Pairs a required integer error code with an optional message.
 */
package com.obnomex.feature.premium.domain.subscription.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionApiError(
    val code: Int,
    val message: String?,
)
