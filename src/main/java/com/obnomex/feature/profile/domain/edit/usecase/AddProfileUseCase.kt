/*
 * Holds the injected ProfileRepository and the input for adding a profile: a username and profile
 * type, plus an optional birthdate, gender and avatar id.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import com.obnomex.feature.profile.domain.model.ProfileType
import javax.inject.Inject
import com.obnomex.feature.profile.domain.repository.ProfileRepository

class AddProfileUseCase @Inject constructor(
        val profileRepository: ProfileRepository
) {
    data class Param(
            val username: String,
            val profileType: ProfileType,
            val birthdate: String? = null,
            val gender: String? = null,
            val avatarId: String? = null
    ) {
        /**
         * The default avatar is sent as null.
         */
        val effectiveAvatarId = if (this.avatarId == "defaultAvatarId") null else this.avatarId
    }
}
