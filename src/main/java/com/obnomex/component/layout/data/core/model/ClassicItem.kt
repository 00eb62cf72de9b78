/*
 * Describes one classic layout item parsed from JSON and exposes it through the Item interface,
 * whose members every property overrides. Only id and the secondaryActions and actionLinks lists
 * are non-nullable, so a generated Moshi adapter treats them as required. Every other field may be
 * null or absent.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.utils.json.adapters.HexColor
import com.obnomex.component.layout.domain.core.model.Bag
import bag.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON names differ from the property names in two cases: pictos maps to icons, and
 * androidTvWatchNext maps to tvWatchNext. The color value is read through the adapter for the
 * HexColor qualifier instead of the plain Int adapter.
 */
@JsonClass(generateAdapter = true)
data class ClassicItem(
    @Json(name = "action") override val action: Action?,
    @Json(name = "secondaryActions") override val secondaryActions: List<Action>,
    @Json(name = "analytics") override val analytics: Bag?,
    @Json(name = "id") override val id: String,
    @Json(name = "actionLinks") override val actionLinks: List<Action>,

    @Json(name = "description") override val description: String?,
    @Json(name = "pictos") override val icons: List<Icon>,
    @Json(name = "image") override val image: Image?,

    @Json(name = "secondaryImage") override val secondaryImage: Image?,
    @Json(name = "progressBar") override val progressBar: ProgressBar?,

    @Json(name = "title") override val title: String?,
    @Json(name = "extraTitle") override val extraTitle: String?,

    @HexColor
    @Json(name = "color") override val color: Int?,

    @Json(name = "details") override val details: String?,
    @Json(name = "extraDetails") override val extraDetails: String?,

    @Json(name = "highlight") override val highlight: String?,
    @Json(name = "extraHighlight") override val extraHighlight: String?,
    @Json(name = "logo") override val logo: Image?,
    @Json(name = "contentAdvisory") override val contentAdvisory: ContentAdvisory?,
    @Json(name = "androidTvWatchNext") override val tvWatchNext: TvWatchNext?,
    @Json(name = "incentives") override val incentives: List<Incentive>?,
    @Json(name = "additionalMetadata") override val additionalMetadata: List<AdditionalMetadata>?,
) : Item
