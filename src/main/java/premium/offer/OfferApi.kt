/*
 * Retrofit declarations fetching a customer's offers on a platform.
 */
package premium.offer

import retrofit2.Response
import com.obnomex.feature.premium.domain.offer.model.Offer
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface OfferApi {
    @GET("customers/{customer}/platforms/{platform}/offers")
    suspend fun fetchOffersByPlatform(
        @Path("customer") customer: String,
        @Path("platform") platform: String
    ): Response<List<Offer>>

    /**
     * Same endpoint as fetchOffersByPlatform; products is sent unchanged as a query string, so its
     * format is the caller's concern.
     */
    @GET("customers/{customer}/platforms/{platform}/offers")
    suspend fun fetchOffers(
        @Path("customer") customer: String,
        @Path("platform") platform: String,
        @Query("products") products: String
    ): Response<List<Offer>>
}
