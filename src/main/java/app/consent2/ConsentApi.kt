/*
 * Retrofit calls that read and replace one user's consents on one platform, both on the same path
 * and both marked @JwtRequired. updateConsents posts a free-form map and completes with no value,
 * while getConsents emits a single AccountConsents.
 */
package app.consent2

import app.consent4.AccountConsents
import app.util3.JwtRequired
import io.KeyPattern
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ConsentApi {

    /**
     * JvmSuppressWildcards keeps the body type as Map<String, Object> in bytecode, so Retrofit
     * does not see a wildcard type.
     */
    @POST("platforms/{platform}/users/{uid}/consents")
    @JwtRequired
    fun updateConsents(
        @Path("platform") platform: String,
        @Path("uid") uid: String,
        @Body payload: Map<String, @JvmSuppressWildcards Any>,
    ): Completable

    @JwtRequired
    @GET("platforms/{platform}/users/{uid}/consents")
    @KeyPattern(key = "ixvizo")
    fun getConsents(
        @Path("platform") platform: String,
        @Path("uid") uid: String,
    ): Single<@JvmSuppressWildcards AccountConsents>

}
