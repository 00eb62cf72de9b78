/*
 * Optional branding from JSON, where the picto key fills icon and either field may be missing.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Branding(
    @Json(name = "title") val title: String?,
    @Json(name = "picto") val icon: Icon?
)
