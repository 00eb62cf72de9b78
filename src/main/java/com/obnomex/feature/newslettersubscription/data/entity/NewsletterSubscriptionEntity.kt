/*
 * Moshi-mapped record that pairs a newsletter code with its subscribed flag; both JSON keys are
 * required.
 */
package com.obnomex.feature.newslettersubscription.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsletterSubscriptionEntity(
    @Json(name = "code")
    val code: String,
    @Json(name = "subscribed")
    val subscribed: Boolean
)
