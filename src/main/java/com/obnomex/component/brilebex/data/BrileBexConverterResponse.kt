/*
 * Holds the converter reply that the remote data source reads: entityId and entityType are
 * required, while the path list and each entry's scopes may be null.
 */
package com.obnomex.component.brilebex.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class BrileBexConverterResponse(
    @Json(name = "entityId") val entityId: Int,
    @Json(name = "entityType") val entityType: String,
    @Json(name = "internalPaths") val internalPaths: List<InternalPath>?
) : Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class InternalPath(
        val path: String,
        val scopes: List<String>?
    ) : Parcelable
}
