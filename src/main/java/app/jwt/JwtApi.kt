package app.jwt

import Wv.U_2
import app.api.Authenticated
import bw.f_2
import bw.k_2
import bw.s_2
import com.obnomex.component.jwt.data.JwtTokenResponse

/**
 * Fetches a JWT for one platform code; calls require an authenticated session.
 */
interface JwtApi {
    @f_2("platforms/{platformCode}/getJwt")
    @k_2("Cache-Control: no-cache")
    @Authenticated
    suspend fun fetchJwt(@s_2("platformCode") platformCode: String): U_2<JwtTokenResponse>
}
