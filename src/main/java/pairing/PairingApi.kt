/*
 * Retrofit interface for the pairing endpoints: creating a box, reading a pairing token's status,
 * removing a user's box and listing a box's users. Every call is a suspend function marked
 * JwtRequired and returns the raw Response<ResponseBody>; the fetchers that use it call
 * checkResponse and do the parsing themselves.
 */
package pairing

import app.util3.JwtRequired
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import com.obnomex.feature.pairing.data.tv.model.BoxEntity
import okhttp3.ResponseBody
import retrofit2.Response

internal interface PairingApi {

    /**
     * The box entity travels as the request body; platformCode is the only path value.
     */
    @POST("platforms/{platformCode}/box")
    @JwtRequired
    suspend fun createBox(
        @Path("platformCode") platformCode: String,
        @Body body: BoxEntity,
    ): Response<ResponseBody>

    @GET("platforms/{platformCode}/boxTypes/{boxType}/boxIds/{boxId}/tokens/{token}/status")
    @JwtRequired
    suspend fun getTokenStatus(
        @Path("platformCode") platformCode: String,
        @Path("boxType") boxType: String,
        @Path("boxId") boxId: String,
        @Path("token") token: String,
    ): Response<ResponseBody>

    /**
     * The X-Auth-force-uid header (parameter uit) and the uid path segment are separate
     * parameters; UserBoxDeletionRequest passes the same uid to both.
     */
    @DELETE("platforms/{platformCode}/users/{uid}/boxTypes/{boxType}/boxIds/{boxId}")
    @JwtRequired
    suspend fun deleteUserBox(
        @Header("X-Auth-force-uid") uit: String,
        @Path("platformCode") platformCode: String,
        @Path("uid") uid: String,
        @Path("boxType") boxType: String,
        @Path("boxId") boxId: String,
    ): Response<ResponseBody>

    @GET("platforms/{platformCode}/boxTypes/{boxType}/boxIds/{boxId}/users")
    @JwtRequired
    suspend fun getBoxUsers(
        @Path("platformCode") platformCode: String,
        @Path("boxType") boxType: String,
        @Path("boxId") boxId: String,
    ): Response<ResponseBody>
}
