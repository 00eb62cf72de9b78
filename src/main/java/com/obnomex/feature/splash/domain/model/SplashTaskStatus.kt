package com.obnomex.feature.splash.domain.model

import com.squareup.moshi.JsonClass

/**
 * JSON model of a splash task outcome; statusCode is optional and defaults to null.
 */
@JsonClass(generateAdapter = true)
data class SplashTaskStatus(
    val succeeded: Boolean,
    val statusCode: Int? = null
)
