/*
 * Declares an injectable class whose constructor takes a ProfileRepository as a plain parameter,
 * not as a property.
 */
package com.obnomex.feature.profile.domain.edit.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository

class DeleteProfileUseCase @javax.inject.Inject constructor (
    profileRepository: ProfileRepository
)
