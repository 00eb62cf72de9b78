/*
 * Holds one Channel with its list of EpgBoxItem entries, read from JSON through Moshi; as an Item
 * it also carries an id plus an optional action and analytics.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import bag.Item
import com.obnomex.component.layout.data.core.model.epg.Channel
import com.obnomex.component.layout.data.core.model.epg.EpgBoxItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates an adapter for this class; an absent "ucid" leaves id at its declared default.
 */
@JsonClass(generateAdapter = true)
data class EpgItem(
    @Json(name = "channel")
    val channel: Channel,
    @Json(name = "epgBox")
    val epgBoxItems: List<EpgBoxItem>,
    @Json(name = "ucid")
    override val id: String = "",
    @Json(name = "action")
    override val action: Action?,
    @Json(name = "analytics")
    override val analytics: Bag2?,
) : Item
