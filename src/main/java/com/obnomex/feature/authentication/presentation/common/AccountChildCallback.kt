/*
 * A Parcelable sealed choice between a URI string and a navigation request, so either one can
 * travel inside a Bundle or Intent.
 */
package com.obnomex.feature.authentication.presentation.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class AccountChildCallback : Parcelable {

    @Parcelize
    data class Uri(val uri: String) : AccountChildCallback()

    @Parcelize
    data class NavigationRequest(val navigationRequest: com.obnomex.component.navigation.presentation.NavigationRequest) : AccountChildCallback()
}
