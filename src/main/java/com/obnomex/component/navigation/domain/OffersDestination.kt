package com.obnomex.component.navigation.domain

import android.os.Parcelable
import com.obnomex.component.layout.domain.core.model.Target
import kotlinx.parcelize.Parcelize

/**
 * The offers screen. [layoutTarget] is the layout that led there, if any; when
 * [isCancelDefaultingToLanding] is true, cancelling goes to the landing page. [requestedOffers]
 * says which offers to show.
 */
@Parcelize
data class OffersDestination(
    val isCancelDefaultingToLanding: Boolean,
    val layoutTarget: Target?,
    val requestedOffers: RequestedOffers = RequestedOffers.All,
) : Destination() {

    sealed class RequestedOffers : Parcelable {
        @Parcelize
        data object All : RequestedOffers()

        @Parcelize
        data class WithOfferLink(val offerLink: List<String>) : RequestedOffers()

        @Parcelize
        data class WithProductCodes(val productCodes: List<String>) : RequestedOffers()
    }
}
