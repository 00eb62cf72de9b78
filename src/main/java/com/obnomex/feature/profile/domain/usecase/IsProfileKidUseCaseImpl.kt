package com.obnomex.feature.profile.domain.usecase

import app.core2.Result
import com.obnomex.feature.profile.data.repository.ProfileRepositoryImpl
import com.obnomex.feature.profile.domain.model.ProfileType
import config.ready.IsProfileKidUseCase
import javax.inject.Inject

class IsProfileKidUseCaseImpl @Inject constructor(
    private val getProfile: GetProfileUseCase
) : IsProfileKidUseCase {
    /**
     * The uid must not be null (the config loader passes the current, non-empty profile id).
     */
    override suspend fun isProfileKid(profileUid: String?): Result<Boolean> {
        // Throws ClassCastException unless the bound repository is ProfileRepositoryImpl.
        val profileResult = (getProfile.profileRepository as ProfileRepositoryImpl).getProfile(profileUid!!)
        // Any non-KID type, ADULT included, maps to Success(false) rather than to a failure.
        val isKidResult = when (profileResult) {
            is Result.Success -> Result.Success(profileResult.value.type == ProfileType.KID)
            is Result.Failure -> Result.Failure(profileResult.error)
        }
        // Any profile error is reported as an empty failure
        return when (isKidResult) {
            is Result.Success -> Result.Success(isKidResult.value)
            is Result.Failure -> Result.Failure("")
        }
    }
}
