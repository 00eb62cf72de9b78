/*
 * Holds the response's token field, whose claims are decoded when the Moshi includes
 * JwtJsonAdapterFactory.
 */
package com.obnomex.component.jwt.data

import com.obnomex.component.jwt.data.model.JwtResult.Success
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JwtTokenResponse(@Json(name = "token") val token: Success)
