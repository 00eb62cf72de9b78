/*
 * Carries the error body of a failed coupon API call, where code, message and reasons may each be
 * absent.
 */
package com.obnomex.feature.premium.domain.mirotra.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MiroTraApiError(
    val code: MiroTraErrorCode?,
    val message: String?,
    val reasons: List<String>?
)
