/*
 * Emits Edit into the view model's events flow.
 */
package com.obnomex.feature.profile.presentation.profilevalidation

public suspend fun ProfileValidationViewModel.clearValidationCollector() {
    events.emit(Edit)
}
