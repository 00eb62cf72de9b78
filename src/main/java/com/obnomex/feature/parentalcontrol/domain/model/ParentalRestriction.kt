/*
 * Parental restriction parsed from JSON: a maximum CSA id and a maximum CSA code, and either may
 * be null.
 */
package com.obnomex.feature.parentalcontrol.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParentalRestriction(
    /**
     * ID of maximum CSA accepted
     */
    @Json(name = "max_csa_id") val maxCsaId: String?,

    @Json(name = "maxCsaCode") val maxCsaCode: String?
)
