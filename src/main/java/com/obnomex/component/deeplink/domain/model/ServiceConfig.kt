/*
 * JSON model holding the list of Service entries under the required services key.
 */
package com.obnomex.component.deeplink.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceConfig(
        @Json(name = "services") val services: List<Service>
)
