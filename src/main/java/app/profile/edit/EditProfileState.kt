/*
 * Holds an immutable snapshot of the edit-profile screen. The coroutines replace it through copy
 * and set only profile data, supported fields, deletability and gender items, so the other flags
 * keep their previous values.
 */
package app.profile.edit

import com.obnomex.feature.profile.domain.model.ProfileFields
import com.obnomex.feature.profile.domain.model.ProfileGender
import com.obnomex.feature.profile.presentation.edit.models.ProfileData

data class EditProfileState(
    val profileData: ProfileData = ProfileData(),
    val supportedProfileFieldEntities: Set<ProfileFields> = emptySet(),
    val isDeletable: Boolean = false,
    val genderItemsSelector: List<ProfileGender> = emptyList(),
    val canSubmit: Boolean = false,
    val isProfileNameError: Boolean = false,
    val isBirthdateError: Boolean = false,
    val shouldConfirmOnQuit: Boolean = false,
    val isLoading: Boolean = false,
    val globalErrorResId: Int? = null,
)
