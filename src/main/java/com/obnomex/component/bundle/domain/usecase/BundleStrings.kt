/*
 * Holds the paywall claim texts and the common offer features read from JSON. Only the subtitle
 * may be null or absent.
 */
package com.obnomex.component.bundle.domain.usecase

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BundleStrings(
    @Json(name = "payWall_claim_title")
    val landingClaimTitle: String,
    @Json(name = "payWall_claim_subtitle")
    val landingClaimSubtitle: String?,
    @Json(name = "offers_commonFeatures_list")
    val offersCommonFeatures: List<String>
)
