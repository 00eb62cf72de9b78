package com.obnomex.component.account.domain.user.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The subscription object is required and is parsed with SubscriptionType's own rules.
 */
@JsonClass(generateAdapter = true)
data class UserAccountSubscriptionType(
    @Json(name = "subscription") val subscription: SubscriptionType
)
