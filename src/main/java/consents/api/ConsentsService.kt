/*
 * Retrofit API that posts a user's consents map for a platform and returns a Completable, which
 * gives no response body.
 */
package consents.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import app.util3.JwtRequired

interface ConsentsService {

    @JwtRequired
    @POST("platforms/{platform}/users/{uid}/consents")
    fun updateConsents(
        @Path("platform") platform: String,
        @Path("uid") uid: String,
        @Body body: Map<String, @JvmSuppressWildcards Any>
    ): io.reactivex.rxjava3.core.Completable

}
