package com.obnomex.feature.devicesmanagementcenter.data.api

import retrofit2.Response
import retrofit2.http.PATCH
import app.util3.JwtRequired
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

/**
 * Declares Retrofit PATCH calls addressed by customer and platform codes in the path. Both calls
 * require a JWT and return a Single of the raw Response. A non-2xx status therefore arrives as a
 * value rather than an error, and callers must check it themselves.
 */
interface DevicesApi {

        @JwtRequired
        @PATCH("{customerCode}/{platformCode}/devices/revokeCurrentDevice")
        fun revokeCurrentDevice(
                @Path("customerCode") customerCode: String,
                @Path("platformCode") platformCode: String
        ) : Single<Response<ResponseBody>>

        /**
         * Revokes the device whose id is sent in the JSON body, unlike revokeCurrentDevice, which
         * sends no body.
         */
        @JwtRequired
        @PATCH("{customerCode}/{platformCode}/devices/toRevoke")
        fun toRevoke(
                @Path("customerCode") customerCode: String,
                @Path("platformCode") platformCode: String,
                @Body body: DevicesServer.ToRevokeBody
        ) : Single<Response<ResponseBody>>
}
