/*
 * Emits an Error event carrying a string resource id, which the collector turns into an error
 * flash message.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationViewModel.Action

/**
 * Show an error to the customer.
 */
internal suspend fun showError(model: ProfileValidationViewModel, messageResId: Int) {
    model.events.emit(value = Action.Error(messageResId = messageResId))
}
