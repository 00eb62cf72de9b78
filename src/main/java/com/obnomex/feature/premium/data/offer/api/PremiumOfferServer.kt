/*
 * Fetches offers from a Retrofit OfferApi for the injected customer name and platform code. A body
 * is returned only when the response succeeded, and otherwise an OfferApiErrorException is thrown
 * carrying the parsed OfferApiError. Each offer is then merged with its OfferConfig from the
 * provider's cached map, and offers without a config pass through unchanged.
 */
package com.obnomex.feature.premium.data.offer.api

import com.obnomex.feature.premium.data.offer.model.OfferApiError
import com.obnomex.feature.premium.domain.offer.model.Offer
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import com.obnomex.component.config.domain.Config
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import premium.OfferMapper
import retrofit2.Response
import retrofit2.create
import premium.offer.OfferApi
import premium.offer.OfferServerContract

class PremiumOfferServer @Inject constructor(
    okHttpClient: OkHttpClient,
    private val config: Config,
    private val offerConfigsProvider: OfferConfigsProvider,
    @PlatformCode private val platformCode: String,
    @CustomerName private val customerName: String
) : OfferServerContract {
    /**
     * Holds the shared Moshi instance, and the error adapter is built from it only when a failed
     * response is parsed.
     */
    private val errorAdapter = lazy { MoshiProvider.moshi }

    /**
     * The Retrofit client and API are built on first request, not at injection.
     */
    private val api = lazy {
        OfferRetrofitProvider(okHttpClient, config).retrofit.create<OfferApi>()
    }

    private suspend fun applyOfferConfigs(offers: List<Offer>): List<Offer> {
        // Reads the cached field rather than calling loadOfferConfigs, so if nothing has loaded
        // configs yet the map is empty and offers come back as fetched.
        val offerConfigs = withContext(Dispatchers.IO) {
            offerConfigsProvider.offerConfigs.orEmpty()
        }

        // For example, an offer with code "A" and a config under "A" gets OfferMapper.withExtras
        // applied, and if that returns null the original offer is kept.
        return offers.map { offer ->
            offerConfigs[offer.code]?.let { offerConfig ->
                OfferMapper.withExtras(offer, offerConfig) ?: offer
            } ?: offer
        }
    }

    override suspend fun getOffers(): List<Offer> {
        return api.value.fetchOffersByPlatform(customerName, platformCode).parseResponse()
            .let { applyOfferConfigs(it) }
    }

    /**
     * The ids are sent as one comma-separated value, so ["a", "b"] becomes "a,b".
     */
    override suspend fun getOffersByIds(ids: List<String>): List<Offer> {
        return api.value.fetchOffers(customerName, platformCode, ids.joinToString(",")).parseResponse()
            .let { applyOfferConfigs(it) }
    }

    /**
     * A null body or an unsuccessful status both throw, and if there is no error body the
     * exception gets null; a failure while parsing the error JSON propagates in its place.
     */
    private fun <T> Response<T>.parseResponse(): T {
        return body()
            ?.takeIf { isSuccessful }
            ?: throw OfferApiErrorException(
                errorBody()?.let { response ->
                    errorAdapter.value.adapter(OfferApiError::class.java)
                        .fromJson(response.source())
                }
            )
    }
}
