/*
 * Loads the offer configs from the server's provider on the IO dispatcher and suspends until the
 * map is ready.
 */
package app.premium.subscription2

import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import com.obnomex.feature.premium.data.offer.model.OfferConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PremiumSubscriptionServer.syncOfferConfigs(): Map<String, OfferConfig> {
    // The provider is read in the caller's context, and only the load runs on IO.
    val offerConfigProvider = offerConfigsProvider
    return withContext(Dispatchers.IO) {
        offerConfigProvider.loadOfferConfigs()
    }
}
