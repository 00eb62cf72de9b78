/*
 * Sealed, parcelable callback payload with two cases: a wrapped NavigationRequest or a plain URI
 * string.
 */
package com.obnomex.feature.onboarding.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OnBoardingChildCallback : Parcelable {
    @Parcelize
    data class NavigationRequest(
        val navigationRequest: com.obnomex.component.navigation.presentation.NavigationRequest
    ) : OnBoardingChildCallback(), Parcelable

    /**
     * The string is stored as given, with no parsing or validation.
     */
    @Parcelize
    data class Uri(
        val uri: String
    ) : OnBoardingChildCallback(), Parcelable
}
