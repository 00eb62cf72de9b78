/*
 * Builds subscribable offers by passing the server's offers, the config, a Play Services check and
 * the offer page contents to PremiumOfferFactory.buildOffers. getOffers fills cachedOffers once
 * under a mutex. getOffersByProductCodes rebuilds on every call and never touches the cache, and
 * loadOffersInBackground replaces the cache with a copy of the list it is given.
 */
package com.obnomex.feature.premium.data.offer

import app.marker2.StoreBillingInfoRepository
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.config.domain.exception.MissingAppLaunchKeyException
import com.obnomex.feature.premium.data.offer.api.OfferPageContentsProvider
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import placeholders.OfferRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import premium.offer.OfferServerContract as OfferServer
import premium.offer.mapping.PremiumOfferFactory
import com.obnomex.feature.premium.domain.offer.model.OfferPageContent
import com.obnomex.plugin.store.billing.google.data.repository.GoogleStoreBillingRepository
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import javax.inject.Inject

/**
 * Implementation of [OfferRepository]
 *
 * When `OfferRepositoryImpl.getOffers` is called first time, offers are loaded and
 * an internal cache is updated; later calls are served from that cache.
 */
class OfferRepositoryImpl @Inject constructor(
    val config: Config,
    private val storeBillingInfoRepository: StoreBillingInfoRepository,
    val offerServer: OfferServer,
    private val offerPageContentsProvider: OfferPageContentsProvider,
    dispatcherProvider: DispatcherProvider
) : OfferRepository {

    // Offer page contents read from the app launch config; empty when missing or unreadable
    private val offerPageContents: () -> Map<String, OfferPageContent> = {
        try {
            // If the config is not a ConfigImpl, this cast throws, and the outer catch turns that
            // into an empty map.
            val appLaunchMap = (offerPageContentsProvider.config as ConfigImpl).getAppLaunchValues()
            val json = try {
                // Only a missing "offerPageContent" key becomes null here; other errors from the
                // lookup reach the outer catch.
                ConfigImpl.getRequiredValue(appLaunchMap, "offerPageContent")
            } catch (e: MissingAppLaunchKeyException) {
                null
            }
            // If the adapter returns null, the elvis also yields an empty map.
            json?.let { offerPageContentsProvider.pageContentsAdapter.fromJson(it) } ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }
    /**
     * Serialises getOffers, so concurrent first callers wait for one load instead of each fetching
     * from the server.
     */
    private val initDeferred = Mutex()

    /**
     * Stays null until getOffers succeeds or loadOffersInBackground runs. If loading throws,
     * withLock releases the lock and the cache stays null, so the next call retries.
     */
    @Volatile var cachedOffers: ArrayList<SubscribableOffer>? = null

    override suspend fun getOffers(): List<SubscribableOffer> = initDeferred.withLock {
        val existingOffers = cachedOffers
        if (existingOffers != null) existingOffers else coroutineScope {
            // The page contents lambda and the Play Services check are evaluated again on each
            // build.
            PremiumOfferFactory.buildOffers(offerServer.getOffers(), config, canSubscribeThroughStoreBilling(), offerPageContents())
                .also { cachedOffers = it }
        }
    }

    /**
     * Takes no lock, because it neither reads nor writes cachedOffers.
     */
    override suspend fun getOffersByProductCodes(productCodes: List<String>): List<SubscribableOffer> =
        PremiumOfferFactory.buildOffers(offerServer.getOffersByIds(productCodes), config, canSubscribeThroughStoreBilling(), offerPageContents())

    // Store billing is offered only when Play Services are available on the device.
    private fun canSubscribeThroughStoreBilling() = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
        (storeBillingInfoRepository as GoogleStoreBillingRepository).context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
    ) == 0

    /**
     * Writes the cache without taking the mutex. ArrayList(offers) copies the list, so later
     * changes to the caller's list do not reach the cache.
     */
    override suspend fun loadOffersInBackground(offers: List<SubscribableOffer>): List<SubscribableOffer> = coroutineScope {
        ArrayList(offers).also { cachedOffers = it }
    }
}
