/*
 * Holds one navigation item as read from JSON. An item can carry groups that hold further items,
 * so a menu of any depth forms one tree.
 */
package com.obnomex.component.layout.data.core.model.navigation

import com.obnomex.component.layout.domain.core.model.Bag
import com.obnomex.component.layout.data.core.model.Icon
import com.obnomex.component.layout.data.core.model.Image
import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationEntry(
    @Json(name = "id")
    val id: String,
    @Json(name = "label")
    val label: String?,
    @Json(name = "picto")
    val icon: Icon?,
    @Json(name = "image")
    val image: Image?,
    @Json(name = "target")
    val target: Target,
    @Json(name = "analytics")
    val analytics: Bag?,
    @Json(name = "groups")
    val groups: List<NavigationGroup>,
)
