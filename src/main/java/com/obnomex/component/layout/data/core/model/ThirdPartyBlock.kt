/*
 * Moshi-mapped layout block that implements Block through its id and analytics; content is
 * required, while analytics and alternativeContent may be null.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import bag.Block
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdPartyBlock(
    @Json(name = "id") override val id: String,
    @Json(name = "analytics") override val analytics: Bag?,
    @Json(name = "content") val content: ThirdPartyBlockContent,
    @Json(name = "alternativeContent") val alternativeContent: AlternativeBlockContent?,
) : Block
