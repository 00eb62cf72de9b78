/*
 * One box entry with required start and end DateTitle values and required title and extraTitle
 * strings. Action, progressBar and image are optional and may be null.
 */
package com.obnomex.component.layout.data.core.model.epg

import com.obnomex.component.layout.data.core.model.Action
import com.obnomex.component.layout.data.core.model.Image
import com.obnomex.component.layout.data.core.model.ProgressBar
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EpgBoxItem(
    @Json(name = "start")
    val start: DateTitle,
    @Json(name = "end")
    val end: DateTitle,
    @Json(name = "title")
    val title: String,
    @Json(name = "extraTitle")
    val extraTitle: String,
    @Json(name = "action")
    val action: Action?,
    @Json(name = "progressBar")
    val progressBar: ProgressBar?,
    @Json(name = "image")
    val image: Image?
)
