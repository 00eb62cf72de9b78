/*
 * Declares the Retrofit endpoints for premium subscriptions, all scoped by customer, platform and
 * user id, and all marked JwtRequired. Each call returns an RxJava Single wrapping the raw
 * Retrofit Response with a nullable body, so callers check the HTTP status themselves before using
 * the content. Store-bound calls add a store code to the path and send the receipt as a form
 * field.
 */
package app.premium.subscription2

import app.util3.JwtRequired
import com.obnomex.feature.premium.data.subscription.model.Accesses
import com.obnomex.feature.premium.data.subscription.model.Subscription
import com.obnomex.feature.premium.data.subscription.model.UserSubscriptions
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface PremiumSubscriptionApi {

    /**
     * Sends the receipt, the product id and the locale, plus an optional variant id, store user id
     * and product country. The response body is a list of subscriptions.
     */
    @FormUrlEncoded
    @POST("customers/{customer}/platforms/{platform}/users/{uid}/stores/{storeCode}/restore")
    @JwtRequired
    public fun restoreSubscriptions(
        @Path("customer") customer: String,
        @Path("platform") platform: String,
        @Path("uid") uid: String,
        @Path("storeCode") storeCode: String,
        @Field("receipt") base64EncodedReceipt: String,
        @Field("product_id") productId: String,
        @Field("locale") locale: String,
        @Field("offer_variant_id") variantId: String?,
        @Field("amazonUserID") storeUserId: String?,
        @Field("productCountry") productCountry: String?,
    ): Single<Response<List<Subscription>?>>

    /**
     * Takes only the receipt and returns at most one subscription, unlike the restore and
     * prepareAndCheck calls.
     */
    @FormUrlEncoded
    @POST("customers/{customer}/platforms/{platform}/users/{uid}/stores/{storeCode}/check")
    @JwtRequired
    public fun checkSubscription(
        @Path("customer") customer: String,
        @Path("platform") platform: String,
        @Path("uid") uid: String,
        @Path("storeCode") storeCode: String,
        @Field("receipt") base64EncodedReceipt: String,
    ): Single<Response<Subscription?>>

    /**
     * A GET with no body that returns the user's accesses.
     */
    @GET("customers/{customer}/platforms/{platform}/users/{uid}/access")
    @JwtRequired
    public fun getAccesses(
        @Path("customer") customer: String,
        @Path("platform") platform: String,
        @Path("uid") uid: String,
    ): Single<Response<Accesses?>>

    /**
     * Sends the same form fields as restoreSubscriptions to a different endpoint and returns the
     * same list type.
     */
    @FormUrlEncoded
    @POST("customers/{customer}/platforms/{platform}/users/{uid}/stores/{storeCode}/prepareAndCheck")
    @JwtRequired
    public fun prepareAndCheckSubscription(
        @Path("customer") customer: String,
        @Path("platform") platform: String,
        @Path("uid") uid: String,
        @Path("storeCode") storeCode: String,
        @Field("receipt") base64EncodedReceipt: String,
        @Field("product_id") productId: String,
        @Field("locale") locale: String,
        @Field("offer_variant_id") variantId: String?,
        @Field("amazonUserID") storeUserId: String?,
        @Field("productCountry") productCountry: String?,
    ): Single<Response<List<Subscription>?>>

    /**
     * Fetches the user's subscriptions as a whole UserSubscriptions object, not as a list.
     */
    @GET("customers/{customer}/platforms/{platform}/users/{uid}/subscriptions")
    @JwtRequired
    public fun getUserSubscriptions(
        @Path("customer") customer: String,
        @Path("platform") platform: String,
        @Path("uid") uid: String,
    ): Single<Response<UserSubscriptions?>>
}
