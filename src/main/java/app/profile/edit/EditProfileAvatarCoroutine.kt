/*
 * Applies the avatar picked on the edit screen to the view model's profile data and republishes
 * the screen state. It merges the selected avatar into profileData, derives the supported fields
 * from the resulting profile type, writes both into a copy of the state value and then calls
 * pushState.
 */
package app.profile.edit

import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel

class EditProfileAvatarCoroutine(
    private val viewModel: EditProfileViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val genderItems = viewModel.genderItems
        val state = viewModel.state
        if (viewModel.profile == null) {
            val data = viewModel.profileData
            val selectedAvatar = viewModel.selectedAvatar
            // A null selectedAvatar keeps the current avatar, so with no selection profileData
            // ends up equal to what it was.
            viewModel.profileData = data.copy(avatar = selectedAvatar ?: data.avatar)
            val supportedFields = viewModel.getSupportedProfileFields(viewModel.profileData.profileType)
            val current = state.value
            // copy changes only these four properties, so canSubmit, the error flags and isLoading
            // keep their current values.
            state.value = current.copy(
                profileData = viewModel.profileData,
                supportedProfileFieldEntities = supportedFields,
                isDeletable = viewModel.isDeletable(),
                genderItemsSelector = genderItems,
            )
            viewModel.pushState()
        } else {
            val data = viewModel.profileData
            val selectedAvatar = viewModel.selectedAvatar
            viewModel.profileData = data.copy(avatar = selectedAvatar ?: data.avatar)
            val supportedFields = viewModel.getSupportedProfileFields(viewModel.profileData.profileType)
            val current = state.value
            state.value = current.copy(
                profileData = viewModel.profileData,
                supportedProfileFieldEntities = supportedFields,
                isDeletable = viewModel.isDeletable(),
                genderItemsSelector = genderItems,
            )
            viewModel.pushState()
        }
    }
}
