/*
 * Holds a timestamp in seconds, read from the JSON field "timestamp".
 */
package com.obnomex.component.time.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TimeModel(

    @Json(name = "timestamp")
    val timestampSeconds: Long
)
