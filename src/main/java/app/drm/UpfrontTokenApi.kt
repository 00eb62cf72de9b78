package app.drm

import app.util3.JwtRequired
import bw.f_2
import bw.t_2
import okhttp3.s_2
import Wv.U_2

interface UpfrontTokenApi {

    /**
     * The customer, platform, serviceCode, contentType and videoId placeholders are filled from
     * the parameters tagged with matching names.
     */
    @f_2("customers/{customer}/platforms/{platform}/services/{serviceCode}/users/{uid}/{contentType}/{videoId}/upfront-token")
    @JwtRequired
    suspend fun fetchUpfrontToken(
        @bw.s_2("customer") customer: String,
        @bw.s_2("platform") platform: String,
        @bw.s_2("serviceCode") serviceCode: String,
        @bw.s_2("contentType") contentType: String,
        @bw.s_2("videoId") videoId: String,
        @t_2("offline") offline: Boolean
    ): U_2<s_2>
}
