/*
 * Defines the one-shot events the edit-profile screen reacts to, each subclass carrying just the
 * data its handler needs, such as a profile type with the current avatar, or the entered profile
 * data.
 */
package com.obnomex.feature.profile.presentation.edit

import androidx.annotation.StringRes
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.presentation.edit.models.ProfileData

/**
 * Abstract rather than sealed, so a when over it need not cover every subclass.
 */
abstract class EditProfileEvent {
    data class UpdateAvatar(val profileType: ProfileType, val currentAvatar: Avatar?) : EditProfileEvent()
    data class DeleteProfile(val profile: Profile) : EditProfileEvent()
    data class Validation(val data: ProfileData) : EditProfileEvent()
    data class ShowError(@StringRes val errorMessageResId: Int) : EditProfileEvent()
    data class RequestNavigation(val request: NavigationRequest) : EditProfileEvent()
}
