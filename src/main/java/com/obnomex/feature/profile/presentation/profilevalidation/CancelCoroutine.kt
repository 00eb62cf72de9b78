package com.obnomex.feature.profile.presentation.profilevalidation

/**
 * Emit the [Cancel] event to the view.
 */
internal suspend fun cancel(model: ProfileValidationViewModel) {
    // The collector handles this by popping the parent stack and then pressing back.
    model.events.emit(value = Cancel)
}
