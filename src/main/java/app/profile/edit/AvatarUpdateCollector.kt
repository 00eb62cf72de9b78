/*
 * Feeds each avatar selection from the view model's flow to a SwitchingCollector for this
 * fragment.
 */
package app.profile.edit

import app.collect.SwitchingCollector
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment

internal suspend fun EditProfileFragment.collectAvatarUpdates() {
    updateAvatarViewModel.avatarSelectionsFlow.collect(SwitchingCollector(this, 2))
}
