/*
 * Sealed Parcelable type with two cases, a uri string or a wrapped navigation NavigationRequest,
 * so either can travel in a Bundle.
 */
package com.obnomex.feature.landing.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LandingChildCallback : Parcelable {

    @Parcelize
    data class Uri(val uri: String) : LandingChildCallback()

    @Parcelize
    data class NavigationRequest(
        val navigationRequest: com.obnomex.component.navigation.presentation.NavigationRequest
    ) : LandingChildCallback()
}
