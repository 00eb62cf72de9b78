package com.obnomex.feature.premium.data.subscription

import com.obnomex.component.config.domain.Config as Config2
import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import core.marker.SubscriptionRepository
import app.provider.ProviderSwitch
import app.marker2.StoreBillingInfoRepository
import app.premium.subscription2.SubscriptionResultMapper
import app.premium.subscription2.SubscriptionServer
import javax.inject.Inject

class SubscriptionRepositoryImpl @Inject constructor(
    val config: Config2,
    val storeBillingInfoRepository: StoreBillingInfoRepository,
    val subscriptionServer: SubscriptionServer
) : SubscriptionRepository {

    val providerSwitch = ProviderSwitch(this, 7)

    /**
     * Requires the injected SubscriptionServer to be a PremiumSubscriptionServer. Its platform and
     * customer values go with uid on every request.
     */
    override fun getSubscriptions(uid: String) =
        (subscriptionServer as PremiumSubscriptionServer).let { server ->
            server.api.getSubscriptions(server.platform, server.customer, uid)
                .map(SubscriptionResultMapper(server, 2))
        }
}
