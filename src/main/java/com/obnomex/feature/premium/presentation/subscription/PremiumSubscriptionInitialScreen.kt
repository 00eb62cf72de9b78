/*
 * Parcelable choice of the screen the subscription flow opens on: the MiroTraSubmission screen or
 * the offers.
 */
package com.obnomex.feature.premium.presentation.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PremiumSubscriptionInitialScreen : Parcelable {
    @Parcelize
    data object MiroTraSubmission : PremiumSubscriptionInitialScreen()

    @Parcelize
    data object Offers : PremiumSubscriptionInitialScreen()
}
