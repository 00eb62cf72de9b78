/*
 * Holds a subscription's type and deletable flag, read from and written to the JSON keys "type"
 * and "deletable".
 */
package com.obnomex.component.account.domain.user.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubscriptionType(
    @Json(name = "type") val type: String,
    @Json(name = "deletable") val deletable: Boolean
)
