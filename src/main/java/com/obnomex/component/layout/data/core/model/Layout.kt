/*
 * Holds the top-level layout response. It has a required list of blocks, an entity and layout
 * metadata. Analytics, redirection, flash messages, block pagination and background actions are
 * optional.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import bag.Block
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Layout(
    @Json(name = "blocks")
    val blocks: List<Block>,

    @Json(name = "entity")
    val entity: Entity,

    @Json(name = "layout")
    val metadata: LayoutMetadata,

    @Json(name = "analytics")
    val analytics: Bag?,

    @Json(name = "redirection")
    val redirection: Redirection?,

    @Json(name = "flashMessages")
    val flashMessages: List<FlashMessage>?,

    @Json(name = "pagination")
    val pagination: BlockPagination?,

    @Json(name = "backgroundActions")
    val backgroundActions: List<Action>?
)
