/*
 * Loads offers with their store info from OfferWithStoreInfoRepository and narrows them to what
 * the caller asked for. getOffers first returns early on an empty code list, then picks one
 * repository call per RequestedOffers case.
 */
package com.obnomex.feature.premium.domain.offer.usecase

import com.obnomex.feature.premium.domain.offer.model.RequestedOffers
import com.obnomex.feature.premium.domain.offer.model.SubscribableOffer
import javax.inject.Inject
import offerrepository.OfferWithStoreInfoRepository

/**
 * Fetches offers together with their store info.
 */
class GetOffersWithStoreInfoUseCase @Inject constructor(
    private val offerWithStoreInfoRepository: OfferWithStoreInfoRepository,
) {

    /**
     * Fetches the offers matching [requestedOffers].
     */
    suspend fun getOffers(requestedOffers: RequestedOffers): List<SubscribableOffer> {
        val isEmpty = when (requestedOffers) {
            RequestedOffers.All -> false
            is RequestedOffers.WithCodes -> requestedOffers.codes.isEmpty()
            is RequestedOffers.WithProductCodes -> requestedOffers.codes.isEmpty()
            is RequestedOffers.WithOfferLinks -> requestedOffers.codes.isEmpty()
        }
        // The early return skips the repository for empty requests; without it, the filtering
        // cases would fetch every offer only to drop them all.
        if (isEmpty) return emptyList()

        return when (requestedOffers) {
            // Only WithProductCodes asks the repository for specific offers; WithCodes and
            // WithOfferLinks fetch every offer and keep those whose code or offer link code is
            // listed.
            RequestedOffers.All -> offerWithStoreInfoRepository.getOffersWithStoreInfo()
            is RequestedOffers.WithCodes -> offerWithStoreInfoRepository.getOffersWithStoreInfo().filter { it.code in requestedOffers.codes }
            is RequestedOffers.WithProductCodes -> offerWithStoreInfoRepository.getStoreInfoForOffers(requestedOffers.codes)
            is RequestedOffers.WithOfferLinks -> offerWithStoreInfoRepository.getOffersWithStoreInfo().filter { it.offerLinkCode in requestedOffers.codes }
        }
    }
}
