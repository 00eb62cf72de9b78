/*
 * Declares the profile operations as suspend calls that wrap their outcome in a Result: creating a
 * profile, listing the profiles of one type, fetching one profile by uid, and a flow of profile
 * lists.
 */
package com.obnomex.feature.profile.domain.repository

import app.core2.Result
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.domain.model.ProfileType
import kotlinx.coroutines.flow.Flow

/**
 * The user's profiles (sub-accounts): creation, list, one profile, and the supported fields.
 */
interface ProfileRepository {
    suspend fun createProfile(
        uid: String,
        profileType: ProfileType,
        name: String?,
        gender: String?,
        fileId: String?,
        profileId: String? = null,
    ): Result<Profile>

    suspend fun fetchProfiles(profileType: ProfileType): Result<List<Profile>>

    suspend fun getProfile(uid: String): Result<Profile>

    suspend fun getProfileFields(): Flow<Result<List<Profile>>>
}
