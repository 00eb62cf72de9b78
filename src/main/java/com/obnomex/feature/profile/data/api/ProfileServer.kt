/*
 * Wraps the profile API for the rest of the app. It builds the Retrofit service and the Moshi
 * instance lazily, passes each raw response through unwrapResponse, and returns the result as a
 * Result value. profileChannel is the shared state: editProfileCoroutine and feedProfileChannel
 * emit Unit into it, and getProfileFields reloads the profile list on each such signal. Error
 * bodies and created profiles are both decoded with the one Moshi instance from getMoshi.
 */
package com.obnomex.feature.profile.data.api

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.profile.data.model.ProfileApiError
import com.obnomex.feature.profile.data.model.ProfileApiErrorException
import com.obnomex.feature.profile.data.model.ProfileEntity
import com.obnomex.utils.coroutines.DispatcherProvider
import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import app.config.ServiceFactory
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import app.core2.Result
import app.core2.map
import app.profile2.FetchProfileCall
import app.profile2.FetchProfilesCall
import kotlinx.coroutines.withContext
import app.json.EnumAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Response

/**
 * As a singleton, one instance holds profileApiLazy, the Moshi instance and profileChannel for all
 * callers, so a refresh emitted by one caller reaches every collector.
 */
@Singleton
class ProfileServer @Inject constructor(
    httpClient: OkHttpClient,
    config: Config,
    @PlatformCode val platformCode: String,
    @CustomerName val customerName: String,
    dispatcherProvider: DispatcherProvider,
) {
    
    /**
     * The service is created on the first access to value, and later accesses reuse it.
     */
    val profileApiLazy = lazy(ServiceFactory(httpClient, config, 6))
    
    /**
     * Adds an enum adapter factory for ProfileEntity.Gender; this instance decodes both error
     * bodies and returned profiles.
     */
    private val moshiLazy = lazy { Moshi.Builder().add(EnumAdapterFactory(ProfileEntity.Gender::class.java, null)).build() }
    
    /**
     * With no replay and no extra buffer, emit suspends until every current subscriber has
     * received the value, and a value emitted while nobody collects is dropped.
     */
    val profileChannel: MutableSharedFlow<Any> = MutableSharedFlow(
        replay = 0,
    )
    
    /**
     * Wakes any active getProfileFields collectors so they refetch, then returns the channel
     * itself for the caller to collect.
     */
    suspend fun feedProfileChannel(): MutableSharedFlow<Any> {
        withContext(Dispatchers.IO) {
            profileChannel.emit(Unit)
        }
        return profileChannel
    }
    
    // region moshi
    fun getMoshi(): Moshi = moshiLazy.value as Moshi
    // endregion

    // region avatars
    /** The avatars of one section (a ProfileType.code), as the server lists them. */
    suspend fun getAvatars(section: String): Result<List<ProfileEntity.Avatar>> = try {
        // unwrapResponse throws on failure, so this cast only runs on a non-null body from a
        // successful response.
        Result.Success(unwrapResponse((profileApiLazy.value as ProfileApi).getAvatars(customerName, platformCode, section)) as List<ProfileEntity.Avatar>)
    } catch (e: ProfileApiErrorException) {
        // Only API errors become Failure; if Moshi fails while reading the error body, that
        // exception propagates to the caller.
        Result.Failure(e)
    }
    // endregion

    // region profiles
    /**
     * Posts the new profile, or the edit of the profile [profileId] (editProfileCoroutine), and reads the profile the
     * server sends back.
     */
    suspend fun createProfile(
        username: String,
        profileEntityType: ProfileEntity.Type,
        birthdate: String?,
        gender: String?,
        avatarId: String?,
        profileId: String? = null,
    ): Result<ProfileEntity> = editProfileCoroutine(username, profileEntityType, birthdate, gender, avatarId, profileId)
        .map { getMoshi().adapter(ProfileEntity::class.java).fromJson(it.source())!! }

    suspend fun fetchProfiles(filterType: ProfileEntity.Type): Result<List<ProfileEntity>> = FetchProfilesCall(this, filterType)()

    suspend fun fetchProfile(profileId: String): Result<ProfileEntity> = FetchProfileCall(this, profileId)()

    /**
     * The profile list: fetched when collection starts and again on each Unit refresh signal on
     * profileChannel (editProfileCoroutine sends one after a successful edit).
     */
    fun getProfileFields(): Flow<Result<List<ProfileEntity>>> = profileChannel
        .onSubscription { emit(Unit) }
        .filter { it == Unit }
        .map {
            try {
                // Each refresh signal fires a fresh getProfiles request, so two quick signals mean
                // two requests.
                Result.Success(unwrapResponse((profileApiLazy.value as ProfileApi).getProfiles(customerName, platformCode)) as List<ProfileEntity>)
            } catch (e: ProfileApiErrorException) {
                // Any other exception escapes map and ends the collection.
                Result.Failure(e)
            }
        }
    // endregion
    
    @JsonClass(generateAdapter = true)
    data class BodyEditProfile(
        @Json(name = "username")
        val username: String,
        @Json(name = "profile_type")
        val profileEntityType: ProfileEntity.Type,
        @Json(name = "birthdate")
        val birthdate: String?,
        @Json(name = "gender")
        val gender: String?,
        @Json(name = "avatar_id")
        val avatarId: String?,
    )
    
    /**
     * Unwrap API response, throw [ProfileApiErrorException] if an error occured.
     */
    fun unwrapResponse(response: Response<*>): Any {
        val body = response.body()
        
        /**
         * Example: a 204 response counts as successful but carries no body, so it still takes this
         * branch and throws.
         */
        if (!response.isSuccessful || body == null) {
            val errorBody = response.errorBody()
            // When the response has no error body, the exception carries a null error.
            val error = errorBody?.let { getMoshi().adapter(ProfileApiError::class.java).fromJson(it.source()) }
            throw ProfileApiErrorException(error)
        }
        
        return body
    }
}
