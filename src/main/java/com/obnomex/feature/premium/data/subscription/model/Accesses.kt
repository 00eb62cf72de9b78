/*
 * JSON model for an object holding a required list of products under the key "products".
 */
package com.obnomex.feature.premium.data.subscription.model

import com.obnomex.feature.premium.domain.subscription.model.Product
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Accesses(
    @Json(name = "products") val products: List<Product>,
)
