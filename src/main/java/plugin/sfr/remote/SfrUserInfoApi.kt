/*
 * Retrofit endpoint for user info that returns a Response, so callers can inspect status codes and
 * error bodies.
 */
package plugin.sfr.remote


import retrofit2.http.GET
import retrofit2.http.Header
import com.obnomex.plugin.sfr.data.model.SfrPartnerDataResponse

import retrofit2.Response

public interface SfrUserInfoApi {
    @GET("/sfr-api/userInfo")
    public suspend fun fetchUserInfo(@Header("Authorization") token: String): Response<SfrPartnerDataResponse>
}
