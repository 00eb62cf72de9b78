/*
 * Holds the three fields sent to update one bookmark's subscription, serialized through Moshi.
 */
package com.obnomex.feature.bookmark.data.remote

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookmarkUpdateBody(
    val entityId: String,
    val entityType: String,
    val subscribed: Boolean,
)
