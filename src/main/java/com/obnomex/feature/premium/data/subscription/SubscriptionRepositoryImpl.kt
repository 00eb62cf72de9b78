/*
 * Reads a user's accesses from the premium subscription backend and exposes them as an Rx Single
 * of a list. It also holds a check of Google Play services availability for the billing
 * repository's context.
 */
package com.obnomex.feature.premium.data.subscription

import com.obnomex.component.config.domain.Config as Config2
import com.obnomex.feature.premium.data.subscription.api.PremiumSubscriptionServer
import core.marker.SubscriptionRepository
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.obnomex.plugin.store.billing.google.data.repository.GoogleStoreBillingRepository
import app.marker2.StoreBillingInfoRepository
import app.premium.subscription2.SubscriptionResultMapper
import app.premium.subscription2.SubscriptionServer
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class SubscriptionRepositoryImpl @Inject constructor(
    val config: Config2,
    val storeBillingInfoRepository: StoreBillingInfoRepository,
    val subscriptionServer: SubscriptionServer
) : SubscriptionRepository {

    /**
     * Evaluated on each call and true only when the availability check returns 0. It throws
     * ClassCastException if the billing repository is not a GoogleStoreBillingRepository.
     */
    val providerSwitch = {
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            (storeBillingInfoRepository as GoogleStoreBillingRepository).context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        ) == 0
    }

    /**
     * Calls getAccesses with the server's customer and platform. A mapped result that is not a
     * List fails the Single with ClassCastException.
     */
    override fun getSubscriptions(uid: String): Single<List<*>> =
        (subscriptionServer as PremiumSubscriptionServer).let { server ->
            server.api.getAccesses(server.customer, server.platform, uid)
                .map(SubscriptionResultMapper(server, 2)).map { it as List<*> }
        }
}
