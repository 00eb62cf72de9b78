package com.obnomex.feature.profile.domain.list.usecase

import javax.inject.Inject
import com.obnomex.feature.profile.domain.repository.ProfileRepository

/**
 * Built by GetProfileListUseCase__Factory with ProfileRepository from the requesting scope.
 */
class GetProfileListUseCase @Inject constructor(
        val profileRepository: ProfileRepository
) {
    /** The user's profiles: fetched on collection and again on each refresh of the repository. */
    suspend operator fun invoke() = profileRepository.getProfileFields()
}
