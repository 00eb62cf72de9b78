/*
 * Parcelable callback value: either a URI kept as a plain String or a navigation request.
 */
package com.obnomex.feature.premium.presentation.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class PremiumChildCallback : Parcelable {
    @Parcelize
    data class Uri(val uri: String) : PremiumChildCallback()

    /**
     * Full qualification is needed here, since the simple name would resolve to this nested class.
     */
    @Parcelize
    data class NavigationRequest(
        val navigationRequest: com.obnomex.component.navigation.presentation.NavigationRequest,
    ) : PremiumChildCallback()
}
