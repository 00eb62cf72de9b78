/*
 * Collects the view model's events with a ProfileValidationCollector only while the fragment's
 * view is at least STARTED, and restarts collection on each start; start suspends until the view
 * is destroyed.
 */
package profile2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationCollector
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationFragment

class ProfileValidationEventStarter(
    private val fragment: ProfileValidationFragment
) {

    suspend fun start() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment
                .viewModel
                .events
                .collect(ProfileValidationCollector(fragment))
        }
    }
}
