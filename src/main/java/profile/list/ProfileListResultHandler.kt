/*
 * Writes the result of a profile load into the view model's UI state. Each handler serves one
 * branch, fixed when it is built: a success maps domain profiles to display models, and an error
 * becomes an error state carrying a message from resources.
 */
package profile.list

import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.presentation.list.DefaultProfileListResourceProvider
import com.obnomex.feature.profile.presentation.list.ProfileListViewModel
import profile.list.ProfileListState.ProfileListError
import profile.list.ProfileListState.ProfileListSuccess
import profileerror.ProfileError

// Mode 0 handles a loaded profile list, any other mode handles a loading error
class ProfileListResultHandler(private val model: ProfileListViewModel, private val mode: Int) :
    (Any) -> Unit {

    override fun invoke(result: Any) {
        when (mode) {
            0 -> {
                // The cast is unchecked, so a list holding other element types fails only while it
                // is mapped.
                val profiles = result as List<Profile>
                model.uiState.value = ProfileListSuccess(profiles.map { profile ->
                    val avatar = profile.avatar
                    // The avatar is optional, so a profile without one gets a null key and a null
                    // caption.
                    ProfileModel(profile.uid, profile.username, avatar?.imageExternalKey, avatar?.name)
                })
            }
            else -> {
                result as ProfileError
                // This throws if the resource provider is another implementation.
                val message = (model.resourceProvider as DefaultProfileListResourceProvider).context.getString(2132018437)
                model.uiState.value = ProfileListError(
                    Throwable(message)
                )
            }
        }
    }
}
