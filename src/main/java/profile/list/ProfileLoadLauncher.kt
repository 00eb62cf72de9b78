/*
 * Starts a load by first setting the loading state and then collecting the repository's profile
 * flow. Collection goes into a collector built on the same view model.
 */
package profile.list

import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl
import com.obnomex.feature.profile.presentation.list.ProfileListViewModel

internal class ProfileLoadLauncher(private val model: ProfileListViewModel) {

    suspend fun load() {
        model.uiState.value = ProfileListLoading
        val profileCollector = ProfileViewModelCollector(model)
        // The cast throws if the repository is any other implementation.
        val outputFlow = (model.profileListUseCase.profileRepository as ProfileRepositoryImpl).getProfileFields()
        outputFlow.collect(profileCollector)
    }
}
