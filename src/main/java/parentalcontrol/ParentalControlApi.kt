/*
 * Retrofit declarations for the parental restriction endpoints, each scoped by customer and
 * platform code in the path and marked JwtRequired. getRestriction lets Retrofit convert the body
 * into ParentalRestriction, while checkCode posts a code body and returns the raw Response, so
 * callers read the status and body themselves.
 */
package parentalcontrol

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import com.obnomex.feature.parentalcontrol.data.model.CheckCodeRequestBody
import com.obnomex.feature.parentalcontrol.domain.model.ParentalRestriction
import app.util3.JwtRequired
import okhttp3.ResponseBody
import retrofit2.Response

internal interface ParentalControlApi {

    @GET("{customerCode}/{platformCode}/parentalRestriction")
    @JwtRequired
    suspend fun getRestriction(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
    ): ParentalRestriction

    @POST("{customerCode}/{platformCode}/parentalRestriction/checkCode")
    @JwtRequired
    suspend fun checkCode(
        @Path("customerCode") customerCode: String,
        @Path("platformCode") platformCode: String,
        @Body body: CheckCodeRequestBody,
    ): Response<ResponseBody>
}
