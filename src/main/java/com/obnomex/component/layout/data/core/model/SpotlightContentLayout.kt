/*
 * A content layout holding an optional analytics Bag and a required list of blocks, read from JSON
 * through Moshi.
 */
package com.obnomex.component.layout.data.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.obnomex.component.layout.domain.core.model.Bag
import bag.Block

@JsonClass(generateAdapter = true)
public data class SpotlightContentLayout(
    @Json(name = "analytics") val analytics: Bag?,
    @Json(name = "blocks") val blocks: List<Block>,
)
