package app.premium.subscription2

import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PremiumSubscriptionServer.syncOfferConfigs(): Any {
    val offerConfigProvider = offerConfigsProvider
    // Loading runs on the IO dispatcher, off the caller's thread.
    return withContext(Dispatchers.IO) {
        offerConfigProvider.loadOfferConfigs()
    }
}
