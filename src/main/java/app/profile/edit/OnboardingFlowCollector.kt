/*
 * Hands every event from the view model's events flow to an EditProfileEventCollector for this
 * fragment.
 */
package app.profile.edit

import com.obnomex.feature.profile.presentation.edit.EditProfileEventCollector
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import flows.collectWith

internal suspend fun EditProfileFragment.collectOnboardingFlow() {
    viewModel.events.collectWith(EditProfileEventCollector(this))
}
