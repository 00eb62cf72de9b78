/*
 * Collects the profile fields from the view model's profile repository and forwards them to the
 * given w_2 collector through a DelegatingCollector. This feeds the profile list into
 * SettingsStateMapper's combined flow.
 */
package app.settings.flow

import L.DelegatingCollector
import Ru.w_2
import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel

class ProfileListCollector(
    private val viewModel: SettingsViewModel
) : suspend (w_2) -> Unit {
    override suspend operator fun invoke(collector: w_2) {
        // Throws ClassCastException unless the repository is a ProfileRepositoryImpl.
        val repository = viewModel.profileListUseCase.profileRepository as ProfileRepositoryImpl
        repository.getProfileFields().collect(
            DelegatingCollector(7, viewModel, collector)
        )
    }
}
