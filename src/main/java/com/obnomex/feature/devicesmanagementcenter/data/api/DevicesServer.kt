package com.obnomex.feature.devicesmanagementcenter.data.api

import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.inject.Inject

class DevicesServer @Inject constructor(
    private val devicesApi: DevicesApi,
    @PlatformCode private val platformCode: String,
    @CustomerName private val customerName: String
) {

    /**
     * Request body for toRevoke. Moshi writes it as an object with one "deviceId" field.
     */
    @JsonClass(generateAdapter = true)
    data class ToRevokeBody(
            @Json(name = "deviceId") val deviceId: String
    )
}
