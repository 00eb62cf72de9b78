/*
 * Holds authentication settings read from balancer API JSON; the two flags are required, while
 * signed-URL details, error info, generator, URL and action info may be null.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthInfo(
    var enabled: Boolean,

    @Json(name = "authenticate_probes")
    var authenticateProbes: Boolean,

    @Json(name = "signed_url_info")
    var signedUrlInfo: SignedUrlInfo?,

    @Json(name = "error_info")
    var errorInfo: SignedUrlErrorInfo?,
    var generator: String?,
    var url: String?,

    @Json(name = "auth_action_info")
    var authActionInfo: String?
)
