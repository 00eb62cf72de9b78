/*
 * Holds one download record as read from JSON: only analytics may be null, and each @Json name
 * equals its property name.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Bag as Bag2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * LayoutDownloadJsonAdapter reads and writes these same five keys.
 */
@JsonClass(generateAdapter = true)
data class LayoutDownload(
    @Json(name = "analytics") val analytics: Bag2?,
    @Json(name = "downloadId") val downloadId: String,
    @Json(name = "ownerId") val ownerId: String,
    @Json(name = "programContent") val programContent: ProgramContent,
    @Json(name = "videoContent") val videoContent: VideoContent
)
