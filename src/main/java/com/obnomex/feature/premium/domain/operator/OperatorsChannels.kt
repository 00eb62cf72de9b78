/*
 * Holds a captioned group of operators, each with text, a logo path and a link, which Moshi reads
 * and writes as JSON and Android can pass in a Parcel.
 */
package com.obnomex.feature.premium.domain.operator

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class OperatorsChannels(
        @Json(name = "caption") val caption: String? = null,
        @Json(name = "imagePath") val imagePath: String? = null,
        @Json(name = "channels") val channels: List<Operator> = emptyList()
) : Parcelable {
    /**
     * The JSON key "path" fills logoPath, so renaming the property does not change the key.
     */
    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Operator(
            @Json(name = "description") val description: String? = null,
            @Json(name = "title") val title: String? = null,
            @Json(name = "path") val logoPath: String? = null,
            @Json(name = "link") val link: String? = null
    ) : Parcelable
}
