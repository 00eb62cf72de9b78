/*
 * Resets the edit screen state to the view model's initial profile data. The supported fields
 * follow the loaded profile's type. With no loaded profile, it treats the screen as a new adult
 * profile and first clears the optional-birthdate and optional-first-name flags.
 */
package app.profile.edit

import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.presentation.edit.EditProfileViewModel

class EditProfileRefreshCoroutine(
    private val viewModel: EditProfileViewModel,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val genderItems = viewModel.genderItems
        val state = viewModel.state

        val profile = viewModel.profile
        if (profile == null) {
            viewModel.isBirthdateOptional = false
            viewModel.hadOptionalFirstName = false
            // With no loaded profile there is no type to read, so ADULT decides which fields are
            // offered.
            val supportedFields = viewModel.getSupportedProfileFields(ProfileType.ADULT)
            val current = state.value
            // The state shows initialProfileData, and viewModel.profileData itself is left
            // untouched.
            state.value = current.copy(
                profileData = viewModel.initialProfileData,
                supportedProfileFieldEntities = supportedFields,
                isDeletable = viewModel.isDeletable(),
                genderItemsSelector = genderItems,
            )
        } else {
            val supportedFields = viewModel.getSupportedProfileFields(profile.profileType)
            val current = state.value
            state.value = current.copy(
                profileData = viewModel.initialProfileData,
                supportedProfileFieldEntities = supportedFields,
                isDeletable = viewModel.isDeletable(),
                genderItemsSelector = genderItems,
            )
        }
    }
}
