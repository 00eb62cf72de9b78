/*
 * Holds the content of one layout block. The theme, both template ids, the items and the item
 * pagination are required, and only the title may be missing or null.
 */
package com.obnomex.component.layout.data.core.model

import bag.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutBlockContent(
    @Json(name = "theme")
    val theme: BlockTheme,

    @Json(name = "title")
    val title: Title?,

    @Json(name = "blockTemplateId")
    val blockTemplateId: String,

    @Json(name = "items")
    val items: List<Item>,

    @Json(name = "pagination")
    val pagination: ItemPagination,

    @Json(name = "contentTemplateId")
    val contentTemplateId: String
)
