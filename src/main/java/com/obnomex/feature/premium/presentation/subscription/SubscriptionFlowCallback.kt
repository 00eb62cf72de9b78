/*
 * Parcelable callback holding either a URI string or a navigation request; it has the same shape
 * as PremiumChildCallback but is a separate type.
 */
package com.obnomex.feature.premium.presentation.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class SubscriptionFlowCallback : Parcelable {
    @Parcelize
    data class Uri(val uri: String) : SubscriptionFlowCallback()

    @Parcelize
    data class NavigationRequest(
        val navigationRequest: com.obnomex.component.navigation.presentation.NavigationRequest,
    ) : SubscriptionFlowCallback()
}
