/*
 * Builds the client for the premium subscription backend and turns its responses into app models.
 * A single Retrofit instance, created on first use of api, shares one Moshi instance with the
 * error parser in throwApiError. Callers are expected to pass a successful or failed Response to
 * throwApiError to get its body or a SubscriptionApiErrorException. Returned subscriptions can
 * then go through mapUserSubscriptions, which runs applyOfferConfigs over the past, current and
 * future lists to swap in configured offers by offer code.
 */
package com.obnomex.feature.premium.data.subscription.api

import app.marker2.StoreBillingInfoRepository
import com.obnomex.feature.premium.data.offer.api.OfferConfigsProvider
import com.obnomex.feature.premium.data.offer.api.MoshiProvider
import com.obnomex.feature.premium.data.offer.model.OfferConfig
import com.obnomex.feature.premium.data.subscription.model.Subscription
import com.obnomex.feature.premium.data.subscription.model.UserSubscriptions
import com.obnomex.feature.premium.domain.subscription.model.SubscriptionApiError
import com.obnomex.feature.premium.domain.subscription.model.SubscriptionApiErrorException
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import com.squareup.moshi.Moshi
import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import premium.OfferMapper
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import io.reactivex.rxjava3.schedulers.Schedulers
import app.premium.subscription2.PremiumSubscriptionApi
import retrofit2.converter.moshi.MoshiConverterFactory
import app.premium.subscription2.SubscriptionServer
import javax.inject.Inject

class PremiumSubscriptionServer @Inject constructor(
    okHttpClient: OkHttpClient,
    config: Config,
    val offerConfigsProvider: OfferConfigsProvider,
    storeBillingInfoRepository: StoreBillingInfoRepository,
    @PlatformCode private val platformCode: String,
    @CustomerName private val customerName: String,
) : SubscriptionServer {

    /**
     * The builder lambda runs only on first access, after construction has finished, so reading
     * moshiLazy, which is declared below, finds it already set.
     */
    private val retrofitLazy: Lazy<Retrofit> =
        lazy {
            // The base URL is read from Config at first use rather than at construction, and every
            // call adapter result is subscribed on the io scheduler.
            Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(config.getString("premiumBaseUrl"))
                .addConverterFactory(MoshiConverterFactory.create(moshiLazy.value))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
        }
    /**
     * The same Moshi is used for request and response conversion and for error bodies, so both
     * follow the same JSON rules.
     */
    private val moshiLazy: Lazy<Moshi> = lazy { MoshiProvider.subscriptionMoshi }

    /**
     * The subscriptions API, built on the first request.
     */
    val api: PremiumSubscriptionApi by lazy { retrofitLazy.value.create(PremiumSubscriptionApi::class.java) }
    val platform: String get() = platformCode
    val customer: String get() = customerName

    /**
     * Replaces each subscription's offer by its configured version when a config exists for the offer.
     */
    fun applyOfferConfigs(
        subscriptions: List<Subscription>,
        offerConfigs: Map<String, OfferConfig>,
    ): List<Subscription> =
        subscriptions.map { subscription ->
            val offer = subscription.offer
            // The lookup is by offer code: an offer whose code has an entry, say "A", gets
            // OfferMapper.withExtras(offer, config), while one with no entry, say "B", keeps its
            // offer unchanged.
            val offerConfig = offerConfigs[offer.code]
            subscription.copy(offer = offerConfig?.let { OfferMapper.withExtras(offer, it) } ?: offer)
        }

    /**
     * The user's past, current and future subscriptions, each offer replaced by its configured
     * version as in applyOfferConfigs.
     */
    fun mapUserSubscriptions(subscriptions: UserSubscriptions, offerConfigs: Map<String, OfferConfig>): UserSubscriptions =
        subscriptions.copy(
            past = applyOfferConfigs(subscriptions.past, offerConfigs),
            current = applyOfferConfigs(subscriptions.current, offerConfigs),
            future = applyOfferConfigs(subscriptions.future, offerConfigs),
        )

    /**
     * Returns the body of a successful response, otherwise throws the API error parsed from the error body,
     * falling back to an error built from the HTTP code.
     */
    fun <T> throwApiError(response: Response<T>): T {
        // A 2xx response with a null body, such as an empty reply, is not returned; it falls
        // through to the error path and throws with its HTTP code.
        val body = response.body()
        if (response.isSuccessful && body != null) {
            return body
        }
        // Both a body that fails to parse and a JSON null body give null here, so either one falls
        // back to the code-only error below.
        val apiError = try {
            response.errorBody()?.let { errorBody ->
                moshiLazy.value.adapter(SubscriptionApiError::class.java).fromJson(errorBody.source())
            }
        } catch (e: Exception) {
            null
        }
        // The method never returns normally on this path, so callers get either a non-null T or
        // this exception.
        throw SubscriptionApiErrorException(apiError ?: SubscriptionApiError(response.code(), null))
    }
}
