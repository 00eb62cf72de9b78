/*
 * Groups navigation entries under a type string, and each entry may hold further groups.
 */
package com.obnomex.component.layout.data.core.model.navigation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationGroup(
    @Json(name = "type")
    val type: String,
    @Json(name = "entries")
    val entries: List<NavigationEntry>,
)
