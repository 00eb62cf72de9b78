/*
 * Passes each state the view model emits to an EditProfileStateCollector bound to this fragment.
 */
package app.profile.edit

import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import com.obnomex.feature.profile.presentation.edit.EditProfileStateCollector

internal suspend fun EditProfileFragment.collectProfileState() {
    viewModel.state.collect(EditProfileStateCollector(this))
}
