/*
 * Holds the fragment's list view model and collects its event flow, dropping each event.
 */
package profile.list

import com.obnomex.feature.profile.presentation.list.ProfileListFragment
import com.obnomex.feature.profile.presentation.list.ProfileListViewModel

internal class ProfileEventObserver(private val fragment: ProfileListFragment) {

    suspend fun observe() {
        // The cast throws if the fragment's view model is of another type.
        val viewModel = fragment.viewModel.value as ProfileListViewModel
        viewModel.events.collect { }
    }
}
