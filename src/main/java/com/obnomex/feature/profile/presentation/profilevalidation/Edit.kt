package com.obnomex.feature.profile.presentation.profilevalidation

import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel.Action

/**
 * Edit the current selected profile.
 */
internal data object Edit : Action()
