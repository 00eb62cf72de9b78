/*
 * Holds an error code and an optional message, with a generated Moshi adapter.
 */
package com.obnomex.feature.premium.data.offer.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OfferApiError(val code: Int, val message: String?)
