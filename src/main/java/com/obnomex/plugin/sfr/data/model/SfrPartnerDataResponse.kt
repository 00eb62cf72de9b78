/*
 * Models two JSON shapes, a success and a failure, under one sealed type, so a when over them is
 * exhaustive.
 */
package com.obnomex.plugin.sfr.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface SfrPartnerDataResponse {
    /**
     * Only partnerUserId and requestId are required; adsId and rights may be absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Success(
        @Json(name = "partnerUserId")
        val partnerUserId: String,
        @Json(name = "adsId")
        val adsId: String?,
        @Json(name = "rights")
        val rights: Map<String, Boolean>?,
        @Json(name = "requestId")
        val requestId: String,
    ) : SfrPartnerDataResponse

    /**
     * Every field is a required non-null string, and both shapes carry requestId.
     */
    @JsonClass(generateAdapter = true)
    data class Failure(
        @Json(name = "appExceptionId")
        val appExceptionId: String,
        @Json(name = "exceptionMessage")
        val exceptionMessage: String,
        @Json(name = "internalCode")
        val internalCode: String,
        @Json(name = "internalMessage")
        val internalMessage: String,
        @Json(name = "userCode")
        val userCode: String,
        @Json(name = "userMessage")
        val userMessage: String,
        @Json(name = "requestId")
        val requestId: String,
    ) : SfrPartnerDataResponse
}
