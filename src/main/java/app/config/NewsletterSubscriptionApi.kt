/*
 * Declares the Retrofit endpoints for reading and replacing a user's newsletter subscriptions on a
 * given platform, both marked JwtRequired.
 */
package app.config

import app.util3.JwtRequired
import com.obnomex.feature.newslettersubscription.data.entity.NewsletterSubscriptionsEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface NewsletterSubscriptionApi {

    @GET("platforms/{platformCode}/users/{uid}/newsletters")
    @JwtRequired public fun getSubscriptions(
        @Path("platformCode") platformCode: String,
        @Path("uid") uid: String,
    ): Single<NewsletterSubscriptionsEntity>

    /**
     * Posts to the same path as the GET and sends the full subscriptions entity as the body, and
     * the Completable reports only success or failure.
     */
    @POST("platforms/{platformCode}/users/{uid}/newsletters")
    @JwtRequired public fun updateSubscriptions(
        @Path("platformCode") platformCode: String,
        @Path("uid") uid: String,
        @Body payload: NewsletterSubscriptionsEntity,
    ): Completable
}
