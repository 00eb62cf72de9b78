/*
 * Passes the current state to submitProfile only when it is Loaded; otherwise nothing happens.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

public suspend fun ProfileValidationViewModel.validateLoadedProfile() {
    if (state.value is ProfileValidationViewModel.State.Loaded) {
        submitProfile(state.value as ProfileValidationViewModel.State.Loaded)
    }
}
