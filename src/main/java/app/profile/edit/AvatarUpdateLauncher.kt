/*
 * Collects avatar updates only while the view lifecycle is STARTED, restarting collection each
 * time it starts again.
 */
package app.profile.edit

import androidx.lifecycle.Lifecycle
import com.obnomex.feature.profile.presentation.edit.EditProfileFragment
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun EditProfileFragment.launchAvatarUpdates() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectAvatarUpdates()
    }
}
