package com.obnomex.feature.profile.domain.usecase

import app.core2.AppResult
import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl
import com.obnomex.feature.profile.domain.model.ProfileType
import config.ready.IsProfileKidUseCase
import javax.inject.Inject

class IsProfileKidUseCaseImpl @Inject constructor(
    private val getProfile: GetProfileUseCase
) : IsProfileKidUseCase {
    /**
     * A null uid is passed to the repository unchanged.
     */
    override suspend fun isProfileKid(profileUid: String?): AppResult<Boolean, String> {
        // Throws ClassCastException unless the bound repository is ProfileRepositoryImpl.
        val profileResult = (getProfile.profileRepository as ProfileRepositoryImpl).getProfile(profileUid)
        // Any non-KID type, ADULT included, maps to Success(false) rather than to a failure.
        val isKidResult = when (profileResult) {
            is AppResult.Success -> AppResult.Success(profileResult.value.type == ProfileType.KID)
            is AppResult.Failure -> AppResult.Failure(profileResult.error)
        }
        // Any profile error is reported as an empty failure
        return when (isKidResult) {
            is AppResult.Success -> AppResult.Success(isKidResult.value)
            is AppResult.Failure -> AppResult.Failure("")
        }
    }
}
