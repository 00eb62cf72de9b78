/*
 * A concrete Block read from JSON. It supplies the id and analytics that Block declares and adds a
 * required content section, plus an optional action and optional alternative content.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import bag.Block
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LayoutBlock(
    @Json(name = "action")
    val action: Action?,

    @Json(name = "id")
    override val id: String,

    @Json(name = "analytics")
    override val analytics: Bag?,

    @Json(name = "content")
    val content: LayoutBlockContent,

    @Json(name = "alternativeContent")
    val alternativeContent: AlternativeBlockContent?
) : Block
