/*
 * Collects the view model's events with an UpdateAvatarEventCollector only while the fragment's
 * view is at least STARTED. Collection is cancelled on stop and restarted on each start.
 */
package app.profile.avatar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obnomex.feature.profile.presentation.updateavatar.UpdateAvatarFragment
import com.obnomex.feature.profile.presentation.updateavatar.UpdateAvatarEventCollector

suspend fun EventStartedCollector(fragment : UpdateAvatarFragment){
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.events.collect(UpdateAvatarEventCollector(fragment))
    }
}
