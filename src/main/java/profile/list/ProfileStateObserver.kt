/*
 * Collects the view model's UI state for the fragment and turns each state into loader and render
 * calls. Loading shows the loader, and an error goes to the fragment's handler. A success hides
 * the loader and renders the profile list.
 */
package profile.list

import com.obnomex.feature.profile.presentation.list.ProfileListFragment
import com.obnomex.feature.profile.presentation.list.ProfileListViewModel
import profile.list.ProfileListState.ProfileListError
import profile.list.ProfileListState.ProfileListSuccess

internal class ProfileStateObserver(private val fragment: ProfileListFragment) {

    suspend fun observe() {
        val viewModel = fragment.viewModel.value as ProfileListViewModel
        viewModel.uiState.collect {
            when (it) {
                ProfileListLoading -> {
                    fragment.showLoader()
                }
                is ProfileListError -> {
                    fragment.handleError(it.error)
                }
                is ProfileListSuccess -> {
                    fragment.hideLoader()
                    (it.data as? List<ProfileModel>)?.let(fragment::render)
                }
                else -> {
                    fragment.hideLoader()
                }
            }
        }
    }
}
