package com.obnomex.feature.devicesmanagementcenter.data.api

import Wv.U_2
import app.util3.JwtRequired
import bw.n_2
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Path
import io.reactivex.rxjava3.core.Single

/**
 * Both calls need a JWT and fill the customer and platform path segments before the devices path.
 */
internal interface DevicesApi {

        @JwtRequired
        @n_2("{customerCode}/{platformCode}/devices/revokeCurrentDevice")
        fun revokeCurrentDevice(
                @Path("customerCode") customerCode: String,
                @Path("platformCode") platformCode: String
        ) : Single<U_2<ResponseBody>>

        /**
         * Names the device to revoke in the body, whereas revokeCurrentDevice sends no body.
         */
        @JwtRequired
        @n_2("{customerCode}/{platformCode}/devices/toRevoke")
        fun toRevoke(
                @Path("customerCode") customerCode: String,
                @Path("platformCode") platformCode: String,
                @Body body: DevicesServer.ToRevokeBody
        ) : Single<U_2<ResponseBody>>
}
