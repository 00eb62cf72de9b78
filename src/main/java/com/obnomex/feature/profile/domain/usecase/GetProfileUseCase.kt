/*
 * Declares an injectable use case that exposes its ProfileRepository as a public property for
 * callers to use.
 */
package com.obnomex.feature.profile.domain.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository
import javax.inject.Inject

class GetProfileUseCase @Inject constructor(
    val profileRepository: ProfileRepository
)
