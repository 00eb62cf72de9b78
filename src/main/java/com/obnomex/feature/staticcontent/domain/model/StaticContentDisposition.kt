/*
 * Lists the values a group's arrangement field may hold, matched by constant name.
 */
package com.obnomex.feature.staticcontent.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class StaticContentDisposition {
    VERTICAL, HORIZONTAL
}
