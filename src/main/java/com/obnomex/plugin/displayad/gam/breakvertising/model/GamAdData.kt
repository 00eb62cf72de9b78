/*
 * Carries an ad unit id plus optional string targeting pairs, as a Parcelable that Moshi can read
 * and write as JSON.
 */
package com.obnomex.plugin.displayad.gam.breakvertising.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
internal data class GamAdData(
    @Json(name = "adUnitId") val adUnitId: String,
    @Json(name = "targeting") val targeting: Map<String, String>?
) : Parcelable
