/*
 * Holds one video entry as an Item: the properties Item declares plus a player Video. Each @Json
 * name is the key used in JSON, so icons is read from "pictos" and tvWatchNext from
 * "androidTvWatchNext". The non-null properties secondaryActions, id, icons and video must be
 * present when VideoItemJsonAdapter parses the object.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag
import bag.Item
import com.obnomex.component.layout.data.core.model.player.Video
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi finds VideoItemJsonAdapter by class name and uses it for this
 * type.
 */
@JsonClass(generateAdapter = true)
data class VideoItem(
    @Json(name = "action")
    override val action: Action?,
    @Json(name = "secondaryActions")
    override val secondaryActions: List<Action>,
    @Json(name = "analytics")
    override val analytics: Bag?,
    @Json(name = "id")
    override val id: String,
    @Json(name = "description")
    override val description: String?,
    @Json(name = "details")
    override val details: String?,
    @Json(name = "extraDetails")
    override val extraDetails: String?,
    @Json(name = "pictos")
    override val icons: List<Icon>,
    @Json(name = "image")
    override val image: Image?,
    @Json(name = "progressBar")
    override val progressBar: ProgressBar?,
    @Json(name = "title")
    override val title: String?,
    @Json(name = "extraTitle")
    override val extraTitle: String?,
    @Json(name = "contentAdvisory")
    override val contentAdvisory: ContentAdvisory?,
    @Json(name = "androidTvWatchNext")
    override val tvWatchNext: TvWatchNext?,
    @Json(name = "thirdParties")
    override val thirdParties: Bag?,
    @Json(name = "advertising")
    override val advertising: Bag?,
    @Json(name = "video")
    val video: Video
) : Item
