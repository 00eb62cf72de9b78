/*
 * The initial view model state, held until profile data is loaded.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel.State

internal data object Empty : State()
