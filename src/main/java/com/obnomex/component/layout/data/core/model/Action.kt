/*
 * Holds one action read from JSON: an optional label, an optional icon taken from the "picto" key,
 * a required target and optional analytics data.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.layout.domain.core.model.Bag
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Action(
    @Json(name = "label") val label: String?,
    @Json(name = "picto") val icon: Icon?,
    @Json(name = "target") val target: Target,
    @Json(name = "analytics") val analytics: Bag?
)
