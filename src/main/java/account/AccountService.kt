/*
 * Declares two Retrofit calls on a customer and platform account path. Both are marked JwtRequired
 * and return RxJava Singles: one reads the subscription type, and the other deletes with a query.
 */
package account

import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.util3.JwtRequired
import com.obnomex.component.account.domain.user.data.model.UserAccountSubscriptionType

interface AccountService {
    @GET("{customerCode}/{platformCode}/account/subscriptionType")
    @JwtRequired
    fun getSubscriptionType(
        @Path("customerCode") customerName: String,
        @Path("platformCode") platformCode: String
    ): io.reactivex.rxjava3.core.Single<UserAccountSubscriptionType>

    /**
     * Issues an HTTP DELETE and passes the subscription type as a query value. The Single carries
     * the full Response, so callers can read the status code and body.
     */
    @DELETE("{customerCode}/{platformCode}/account")
    @JwtRequired
    fun updateAccount(
        @Path("customerCode") customerName: String,
        @Path("platformCode") platformCode: String,
        @Query("subscriptionType") subscriptionType: String
    ): io.reactivex.rxjava3.core.Single<Response<okhttp3.ResponseBody>>
}
