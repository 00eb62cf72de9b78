/*
 * Pairs a required target with an optional action, both read from JSON under their property names.
 */
package com.obnomex.component.layout.data.core.model

import com.obnomex.component.layout.domain.core.model.Target
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Redirection(
    @Json(name = "originalTarget") val originalTarget: Target,
    @Json(name = "action") val action: Action?,
)
