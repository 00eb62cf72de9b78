/*
 * Converts onboarding-side callback and screen values into their account-side equivalents for the
 * TV flow. Both converters are in the companion object, so callers use them without an instance.
 * The class itself adds no members to OnBoardingNavigator.
 */
package com.obnomex.feature.onboarding.presentation.tv

import app.origin.OnBoardingNavigator
import com.obnomex.feature.authentication.presentation.common.AccountChildCallback
import com.obnomex.feature.authentication.presentation.tv.common.AccountHostInitialScreen
import com.obnomex.feature.onboarding.presentation.OnBoardingChildCallback
import com.obnomex.feature.onboarding.presentation.OnBoardingFragmentCallback.OnBoardingAuthenticationRequestScreen
import javax.inject.Inject

class TvOnBoardingNavigator @Inject constructor() : OnBoardingNavigator {

    companion object {
        fun toAccountChildCallback(callback: OnBoardingChildCallback): AccountChildCallback {
            // The when covers both callback kinds. Each one passes its navigation request or URI
            // unchanged into the matching account type.
            return when (callback) {
                is OnBoardingChildCallback.NavigationRequest -> AccountChildCallback.NavigationRequest(callback.navigationRequest)
                is OnBoardingChildCallback.Uri -> AccountChildCallback.Uri(callback.uri)
            }
        }

        fun toAccountHostInitialScreen(
            screen: OnBoardingAuthenticationRequestScreen,
            box_type: Int?
        ): AccountHostInitialScreen {
            return when (screen) {
                // LOGIN is the only request whose result depends on box_type. A null box_type
                // takes the else branch and gives LOGIN.
                OnBoardingAuthenticationRequestScreen.LOGIN -> when {
                    // this resource id starts on pairing instead of login
                    box_type == 2131428224 -> AccountHostInitialScreen.PAIRING
                    else -> AccountHostInitialScreen.LOGIN
                }
                OnBoardingAuthenticationRequestScreen.REGISTER -> AccountHostInitialScreen.REGISTER
                OnBoardingAuthenticationRequestScreen.EMAIL_VALIDATION -> AccountHostInitialScreen.EMAIL_VALIDATION
                OnBoardingAuthenticationRequestScreen.PAIRING -> AccountHostInitialScreen.PAIRING
            }
        }
    }
}
