/*
 * Emits a selection event only when the current state is a success whose list holds a profile with
 * the same uid.
 */
package profile.list

import com.obnomex.feature.profile.presentation.list.ProfileListViewModel
import profile.list.ProfileListEvent.ProfileSelected
import profile.list.ProfileListState.ProfileListSuccess

private class ProfileSelectLauncher(private val model: ProfileListViewModel, private val profile: ProfileModel) {
    suspend fun select() {
        // Any other state makes the whole chain null, so nothing is emitted.
        val success = model.uiState.value as? ProfileListSuccess
        (success?.data as List<ProfileModel>?)
                ?.firstOrNull { it.uid == profile.uid }
                ?.let { model.events.emit(ProfileSelected(it)) }
    }

}
