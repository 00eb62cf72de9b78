/*
 * Maps each profile through the view model's profileMapper into a new list in the same order and
 * hands the whole list to the repository. The repository must be a k_2 or the cast throws, and
 * invoke needs a CoroutineScope receiver.
 */
package app.settings.flow

import Ru.w_2
import Ru.k_2
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.shared.tv.feature.fields.presentation.viewmodel.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileMapper2(
    private val repository: w_2,
    private val profiles: List<Profile>,
    private val viewModel: SettingsViewModel
) {
    suspend operator fun CoroutineScope.invoke() {
        val mappedProfiles = profiles.mapTo(ArrayList()) { profile ->
            viewModel.profileMapper.map(profile)
        }
        (repository as k_2).d.d(mappedProfiles)
    }
}
