/*
 * Holds an optional action, a required channel, the list of EpgBoxItem entries found under the
 * epgBox key, and an optional ucid string.
 */
package com.obnomex.component.layout.data.core.model.epg

import com.obnomex.component.layout.data.core.model.Action
import com.squareup.moshi.Json

data class ItemContent(
    @Json(name = "action")
    val action: Action?,
    @Json(name = "channel")
    val channel: Channel,
    @Json(name = "epgBox")
    val epgBoxItems: List<EpgBoxItem>,
    @Json(name = "ucid")
    val ucid: String?
)
