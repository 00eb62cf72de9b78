/*
 * Serves profile data from ProfileServer to the domain layer, turning server entities into domain
 * Profile and Avatar values through the two mappers. Every profile method first asks
 * userSupplier.isAuthenticated() and, when that is false, returns ProfileError.UserNotConnected
 * without touching the server; getAvatars makes no such check. Server calls run inside
 * withContext(Dispatchers.IO), and failures are rewritten as ProfileError.ParseProfileError. The
 * methods differ in where mapping runs and whether a throwing mapper is caught, so check each one
 * before changing shared behaviour.
 */
package com.obnomex.feature.profile.data.repository

import com.obnomex.feature.profile.data.api.ProfileServer
import com.obnomex.feature.profile.data.mapper.AvatarMapper
import com.obnomex.feature.profile.data.mapper.ProfileMapper
import com.obnomex.feature.profile.domain.model.Avatar
import com.obnomex.feature.profile.domain.model.Profile
import com.obnomex.feature.profile.domain.model.ProfileFields
import com.obnomex.feature.profile.domain.model.ProfileType
import app.core2.ErrorData
import app.core2.Result
import app.core2.map
import app.core2.mapFailure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import com.obnomex.feature.profile.domain.repository.ProfileRepository
import profileerror.ProfileError
import com.obnomex.utils.user.store.UserSupplier
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A single instance per scope; its four injected collaborators are held unchanged for its whole
 * life.
 */
@Singleton
public class ProfileRepositoryImpl @Inject constructor(
    internal val profileServer: ProfileServer,
    internal val profileMapper: ProfileMapper,
    internal val avatarMapper: AvatarMapper,
    internal val userSupplier: UserSupplier,
) : ProfileRepository {

    override suspend fun createProfile(
        uid: String,
        profileType: ProfileType,
        name: String?,
        gender: String?,
        fileId: String?,
        profileId: String?,
    ): Result<Profile> {
        // The auth check comes first, so an unauthenticated caller never reaches profileServer.
        return if (userSupplier.isAuthenticated()) {
            // A placeholder profile is mapped only to resolve the entity type.
            val profileEntityType = profileMapper.toEntity(
                Profile("", profileType, "", null, null, null, null),
            ).type
            // The fetch runs on IO, and the result is then split by hand so the two outcomes can
            // be handled differently.
            withContext(Dispatchers.IO) { profileServer.createProfile(uid, profileEntityType, name, gender, fileId, profileId) }
                .let { result ->
                    when (result) {
                        is Result.Failure -> result.mapFailure {
                            // Any server failure becomes ParseProfileError; its message is filled
                            // only when the error is a Throwable and is null otherwise.
                            ProfileError.ParseProfileError(
                                errorData = ErrorData(message = (result.error as? Throwable)?.message),
                            )
                        }
                        is Result.Success -> try {
                            // Mapping also runs on IO here, and an Exception thrown by toProfile
                            // is caught below and returned as ParseProfileError instead of
                            // escaping to the caller.
                            withContext(Dispatchers.IO) { result.map(profileMapper::toProfile) }
                        } catch (throwable: Exception) {
                            Result.Failure(
                                ProfileError.ParseProfileError(
                                    errorData = ErrorData(message = throwable.message),
                                ),
                            )
                        }
                    }
                }
        } else {
            Result.Failure(
                ProfileError.UserNotConnected(),
            )
        }
    }

    /**
     * Maps every returned entity with toProfile, keeping server order; unlike createProfile, a
     * throwing mapper is not caught and reaches the caller.
     */
    override suspend fun fetchProfiles(profileType: ProfileType): Result<List<Profile>> {
        return if (userSupplier.isAuthenticated()) {
            // A placeholder profile is mapped only to resolve the entity type.
            val profileEntityType = profileMapper.toEntity(
                Profile("", profileType, "", null, null, null, null),
            ).type
            // Only the fetch runs on IO; the list mapping and mapFailure run on the caller's
            // dispatcher.
            val profileResult = withContext(Dispatchers.IO) { profileServer.fetchProfiles(profileEntityType) }
                .map { it.map(profileMapper::toProfile) }
                .mapFailure {
                    ProfileError.ParseProfileError(
                        errorData = ErrorData(message = (it as? Throwable)?.message),
                    )
                }
            profileResult
        } else {
            Result.Failure(
                ProfileError.UserNotConnected(),
            )
        }
    }

    override suspend fun getProfile(uid: String): Result<Profile> {
        return if (userSupplier.isAuthenticated()) {
            // The Failure branch passes the server error through unchanged so that the mapFailure
            // below wraps it; toProfile runs outside IO and is not guarded.
            val profileResult = withContext(Dispatchers.IO) { profileServer.fetchProfile(uid) }
                .let { result ->
                    when (result) {
                        is Result.Success -> Result.Success(
                            profileMapper.toProfile(result.value),
                        )
                        is Result.Failure -> Result.Failure(result.error)
                    }
                }
                .mapFailure {
                    ProfileError.ParseProfileError(
                        errorData = ErrorData(message = (it as? Throwable)?.message),
                    )
                }
            profileResult
        } else {
            Result.Failure(
                ProfileError.UserNotConnected(),
            )
        }
    }

    /**
     * The flow is returned uncollected: authentication is checked once, when this is called, not
     * each time the flow is collected.
     */
    override suspend fun getProfileFields(): Flow<Result<List<Profile>>> {
        return if (userSupplier.isAuthenticated()) {
            // Each emission is mapped element by element, and failures are passed through as the
            // server gives them, with no ParseProfileError wrapping.
            profileServer.getProfileFields()
                .map { result -> result.map { it.map(profileMapper::toProfile) } }
        } else {
            // The unauthenticated case is a flow that emits one failure.
            flowOf(
                Result.Failure(
                    ProfileError.UserNotConnected(),
                ),
            )
        }
    }

    /**
     * The avatars of the profile type's section (its code), in server order. Only the fetch runs
     * on IO.
     */
    suspend fun getAvatars(profileType: ProfileType): Result<List<Avatar>> =
        withContext(Dispatchers.IO) { profileServer.getAvatars(profileType.code) }
            .map { it.map(avatarMapper::toAvatar) }
}
