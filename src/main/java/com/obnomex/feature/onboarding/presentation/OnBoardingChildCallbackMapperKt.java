/*
 * Converts a landing child callback into the matching onboarding callback, copying the navigation
 * request or the URI across unchanged.
 */
package com.obnomex.feature.onboarding.presentation;

import com.obnomex.feature.landing.presentation.LandingChildCallback;

import kotlin.NoWhenBranchMatchedException;

public abstract class OnBoardingChildCallbackMapperKt {
    public static final OnBoardingChildCallback toOnBoardingChildCallback(LandingChildCallback landingChildCallback) {
        if (landingChildCallback instanceof LandingChildCallback.NavigationRequest) {
            return new OnBoardingChildCallback.NavigationRequest(((LandingChildCallback.NavigationRequest) landingChildCallback).getNavigationRequest());
        }
        if (landingChildCallback instanceof LandingChildCallback.Uri) {
            return new OnBoardingChildCallback.Uri(((LandingChildCallback.Uri) landingChildCallback).getUri());
        }
        // Any other subtype, and null as well, throws NoWhenBranchMatchedException.
        throw new NoWhenBranchMatchedException();
    }
}
