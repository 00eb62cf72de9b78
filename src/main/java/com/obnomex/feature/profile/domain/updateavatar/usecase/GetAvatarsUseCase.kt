package com.obnomex.feature.profile.domain.updateavatar.usecase

import app.core2.map
import app.profile.avatars.AvatarListSection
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
        profileType: ProfileType,
        defaultAvatar: Avatar?
    ) = (profileRepository as ProfileRepositoryImpl).getAvatars(profileType).map { avatarList ->
        // The default avatar comes first when it belongs to the profile type's section; groupBy
        // keeps first-seen order, so sections follow the avatar types in server order.
        listOfNotNull(if (profileType.code == defaultAvatar?.section) defaultAvatar else null, *avatarList.toTypedArray())
            .groupBy { it.type }
            .map { (type, avatars) -> AvatarListSection(if (type.isNullOrEmpty()) "" else resourceProvider.getSectionTitle(type), avatars) }
    }
}
