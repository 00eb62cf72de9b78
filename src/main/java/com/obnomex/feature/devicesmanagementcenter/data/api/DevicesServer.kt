/*
 * Groups DevicesApi with the injected platform code and customer name that fill its path segments.
 * It also holds the check that turns an unsuccessful Response into DevicesApiErrorException
 * carrying the HTTP status, and the body type for revoking a device by id.
 */
package com.obnomex.feature.devicesmanagementcenter.data.api

import com.obnomex.feature.devicesmanagementcenter.domain.model.DevicesApiErrorException
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class DevicesServer @Inject constructor(
    val devicesApi: DevicesApi,
    @PlatformCode val platformCode: String,
    @CustomerName val customerName: String
) {

    /**
     * Throws DevicesApiErrorException with the HTTP status when the call did not succeed.
     */
    fun handleResponse(response: Response<ResponseBody>) {
        if (!response.isSuccessful) throw DevicesApiErrorException(response.code())
    }

    /**
     * Serialized through the generated adapter as an object with a single "deviceId" string.
     */
    @JsonClass(generateAdapter = true)
    data class ToRevokeBody(
            @Json(name = "deviceId") val deviceId: String
    )
}
