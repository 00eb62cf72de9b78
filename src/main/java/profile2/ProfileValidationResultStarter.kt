/*
 * Collects the view model's state with a ProfileValidationStateCollector only while the fragment's
 * view is STARTED or above, and restarts collection on each start; start suspends until the view
 * is destroyed.
 */
package profile2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationStateCollector
import com.obnomex.feature.profile.presentation.profilevalidation.ProfileValidationFragment

class ProfileValidationResultStarter(
    private val fragment: ProfileValidationFragment
) {

    suspend fun start() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment
                .viewModel
                .state
                .collect(ProfileValidationStateCollector(fragment))
        }
    }
}
