package com.obnomex.component.layout.domain.core.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the icon type.
 */
@JsonClass(generateAdapter = false)
enum class IconType {
    @Json(name = "icon")
    ICON,
    /**
     * Only the exact string "service-icon" maps here; any other unknown value fails to parse.
     */
    @Json(name = "service-icon")
    SERVICE_ICON,

}
