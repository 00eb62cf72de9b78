package com.obnomex.feature.profile.domain.updateavatar.usecase

import app.core2.map
import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.ProfileType
import com.obnomex.feature.profile.domain.repository.ProfileRepository
import com.obnomex.feature.profile.domain.updateavatar.resources.AvatarSelectionResourceManager
import javax.inject.Inject

class GetAvatarsUseCase @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val resourceProvider: AvatarSelectionResourceManager,
) {
    /**
     * The cast needs the bound ProfileRepository to be ProfileRepositoryImpl; any other binding
     * throws ClassCastException.
     */
    suspend fun getAvatars(
        profileType: ProfileType?,
        defaultAvatar: Avatar?
    ) = (profileRepository as ProfileRepositoryImpl).getAvatars(profileType).map { avatarList ->
        val hiddenUrl = defaultAvatar?.url
        val genericAvatarUrl = resourceProvider.getGenericAvatarUrl(profileType)
        // Appends the generic avatar last, pairing it with the default avatar's URL, or null when
        // there is no default.
        avatarList + Avatar(genericAvatarUrl, hiddenUrl)
    }
}
