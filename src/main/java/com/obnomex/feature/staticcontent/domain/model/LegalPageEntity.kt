/*
 * Models legal page content read from JSON with Moshi. LegalContent holds a useStaticContent flag,
 * an optional webViewUrlFallback and a root Group. A Group nests further entries, a Block refers
 * to markdown through mdUrl, and Unknown keeps only its type. The sealed subclasses are
 * Parcelable, so they can be placed in a Bundle or Intent.
 */
package com.obnomex.feature.staticcontent.domain.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class LegalPageEntity : Parcelable {
    /**
     * LegalContent is nested here but does not extend LegalPageEntity and is not Parcelable, so it
     * cannot appear in a Group's content list.
     */
    @JsonClass(generateAdapter = true)
    data class LegalContent(
        @Json(name = "useStaticContent") val useStaticContent: Boolean,
        @Json(name = "webViewUrlFallback") val webViewUrlFallback: String?,
        @Json(name = "staticContent") val staticContent: Group,
    )

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Group(
        @Json(name = "type") val type: String,
        @Json(name = "id") val id: String,
        @Json(name = "title") val title: String?,
        @Json(name = "arrangement") val arrangement: StaticContentDisposition,
        @Json(name = "content") val content: List<LegalPageEntity>,
    ) : LegalPageEntity()

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Block(
        @Json(name = "type") val type: String,
        @Json(name = "id") val id: String,
        @Json(name = "title") val title: String?,
        @Json(name = "md") val mdUrl: String
    ) : LegalPageEntity()

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Unknown(
        @Json(name = "type") val type: String,
        ) : LegalPageEntity()

    companion object
}
