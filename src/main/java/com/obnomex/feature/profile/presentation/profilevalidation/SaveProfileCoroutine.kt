package com.obnomex.feature.profile.presentation.profilevalidation

import com.obnomex.feature.profile.presentation.R
import com.obnomex.feature.profile.presentation.edit.models.ProfileData
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel.State

/**
 * Load the profile data into the state, or report an error when there is none.
 */
internal suspend fun saveProfile(data: ProfileData?, model: ProfileValidationViewModel) {
    // Null data leaves the state unchanged and shows the generic technical error instead.
    if (data != null) {
        // StateFlow ignores a value equal to the current one, so loading identical data does not
        // notify collectors again.
        model.state.emit(value = State.Loaded(profileData = data))
    } else {
        model.events.emit(ProfileValidationViewModel.Action.Error(R.string.common_general_technical_error))
    }
}
