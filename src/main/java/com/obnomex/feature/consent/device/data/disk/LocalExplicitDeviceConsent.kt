/*
 * Holds one device consent record as five nullable values, each tied to the JSON key named in its
 * @Json annotation, so a key that is absent or null reads back as null.
 */
package com.obnomex.feature.consent.device.data.disk

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocalExplicitDeviceConsent(
    @Json(name = "adTargetingConsent")
    val adTargetingConsent: Boolean?,
    @Json(name = "analyticsConsent")
    val analyticsConsent: Boolean?,
    @Json(name = "personalization")
    val personalization: Boolean?,
    @Json(name = "multiDeviceMatching")
    val multiDeviceMatching: Boolean?,
    @Json(name = "tcString")
    val tcString: String?,
)
