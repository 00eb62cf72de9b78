package com.obnomex.plugin.consent.tcf.utils.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Purpose IDs for each consent category.
 *
 * @param adTargeting Purpose IDs for ad targeting
 * @param multiDeviceMatching Purpose IDs for multi-device matching
 * @param personalization Purpose IDs for personalization
 * @param analytics Purpose IDs for analytics
 */
@JsonClass(generateAdapter = true)
data class TcfConsentDetailsFromPurposeIds(
    @Json(name = "adTargeting")
    val adTargeting: Set<Int>,
    @Json(name = "multiDeviceMatching")
    val multiDeviceMatching: Set<Int>,
    @Json(name = "personalization")
    val personalization: Set<Int>,
    @Json(name = "analytics")
    val analytics: Set<Int>
)
