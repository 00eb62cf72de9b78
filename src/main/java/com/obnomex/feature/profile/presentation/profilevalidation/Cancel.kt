package com.obnomex.feature.profile.presentation.profilevalidation

import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel.Action

/**
 * Cancel the profile selection.
 */
internal data object Cancel : Action()
