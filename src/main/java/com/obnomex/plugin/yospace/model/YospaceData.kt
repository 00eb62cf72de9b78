/*
 * Model for the Yospace JSON in a media item's raw metadata. targeting maps query parameter names
 * to values and may be absent.
 */
package com.obnomex.plugin.yospace.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class YospaceData(
        @Json(name = "targeting") val targeting: Map<String, String>?
) : Parcelable {
    companion object
}
