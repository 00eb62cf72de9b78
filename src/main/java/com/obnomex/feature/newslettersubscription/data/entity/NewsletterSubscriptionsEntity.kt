package com.obnomex.feature.newslettersubscription.data.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list is required. An absent or null "newsletters" key fails parsing.
 */
@JsonClass(generateAdapter = true)
data class NewsletterSubscriptionsEntity(
    @Json(name = "newsletters")
    val newsletters: List<NewsletterSubscriptionEntity>
)
