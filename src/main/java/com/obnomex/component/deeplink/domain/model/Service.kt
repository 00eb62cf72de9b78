/*
 * JSON model of one service entry; both fields default to null, so either key may be absent.
 */
package com.obnomex.component.deeplink.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Service(
        @Json(name = "code") val code: String? = null,
        @Json(name = "code_url") val codeUrl: String? = null
)
