/*
 * Collects the view model's uiState with an UpdateAvatarStateCollector only while the fragment's
 * view is at least STARTED. Collection is cancelled on stop and restarted on each start.
 */
package app.profile.avatar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obnomex.feature.profile.presentation.updateavatar.UpdateAvatarStateCollector
import com.obnomex.feature.profile.presentation.updateavatar.UpdateAvatarFragment

suspend fun UiStateStartedCollector(fragment : UpdateAvatarFragment){
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.uiState.collect(UpdateAvatarStateCollector(fragment))
    }
}
