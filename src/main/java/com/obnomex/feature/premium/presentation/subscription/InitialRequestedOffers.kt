/*
 * Sealed, parcelable choice of which offers to show first: every offer, or only those matched by a
 * list of strings under one of three kinds of key.
 */
package com.obnomex.feature.premium.presentation.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Defines a list of offers to display initially.
 */
sealed class InitialRequestedOffers : Parcelable {

    @Parcelize
    data object All : InitialRequestedOffers()

    /**
     * All three list variants name their field codes, so callers must tell them apart by type, not
     * by field.
     */
    @Parcelize
    data class WithProductCodes(val codes: List<String>) : InitialRequestedOffers()

    @Parcelize
    data class WithOfferLinks(val codes: List<String>) : InitialRequestedOffers()

    @Parcelize
    data class WithCodes(val codes: List<String>) : InitialRequestedOffers()
}
