/*
 * JSON envelope of a coupon lookup, holding a status string and the coupon it describes.
 */
package com.obnomex.feature.premium.data.mirotra.model

import com.obnomex.feature.premium.domain.mirotra.model.MiroTra
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiroTraResponse(
    val status: String,
    val coupon: MiroTra
)
