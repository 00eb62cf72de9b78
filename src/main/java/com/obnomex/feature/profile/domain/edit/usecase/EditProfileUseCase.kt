/*
 * Declares an injectable class whose constructor takes a ProfileRepository without keeping it as a
 * property.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository

class EditProfileUseCase @javax.inject.Inject constructor (
    profileRepository: ProfileRepository
)
