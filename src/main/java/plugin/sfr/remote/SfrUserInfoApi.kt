package plugin.sfr.remote

import bw.f_2
import bw.i

import com.obnomex.plugin.sfr.data.model.SfrPartnerDataResponse

import retrofit2.Response

public interface SfrUserInfoApi {
    /**
     * Returning Response keeps non-2xx status and error body readable instead of thrown.
     */
    @f_2("/sfr-api/userInfo")
    public suspend fun fetchUserInfo(@i("Authorization") token: String): Response<SfrPartnerDataResponse>
}
