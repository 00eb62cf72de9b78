package com.obnomex.feature.profile.data.api

import com.obnomex.feature.profile.data.model.ProfileApiError
import com.obnomex.feature.profile.data.model.ProfileApiErrorException
import com.obnomex.feature.profile.data.model.ProfileEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody

internal suspend fun ProfileServer.editProfileCoroutine(
    username: String,
    profileEntityType: ProfileEntity.Type,
    birthdate: String?,
    gender: String?,
    avatarId: String?,
    profileId: String?,
): app.core2.Result<ResponseBody> {
    val bodyEditProfile = ProfileServer.BodyEditProfile(
        username = username,
        profileEntityType = profileEntityType,
        birthdate = birthdate,
        gender = gender,
        avatarId = avatarId
    )

    // send edit profile request: a new profile to the collection, an existing one to its own path
    val apiResponse = if (profileId == null) {
        (profileApiLazy.value as ProfileApi).editProfile(customerCode = customerName, platformCode = platformCode, bodyEditProfile)
    } else {
        (profileApiLazy.value as ProfileApi).editProfile(customerName, platformCode, profileId, bodyEditProfile)
    }

    // The request above sits outside this try. A transport exception from editProfile reaches the
    // caller instead of becoming a Failure.
    return try {
        // get response body (or exception if unsuccessful response)
        val body = unwrapResponse(apiResponse) as ResponseBody
        // refresh profiles
        withContext(Dispatchers.IO) {
            // The refresh signal is sent only after a successful unwrap. Emit suspends until
            // current subscribers have received it.
            profileChannel.emit(Unit)
        }
        app.core2.Result.Success(body)
    } catch (e: ProfileApiErrorException) {
        app.core2.Result.Failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception inside the try, apart from cancellation, is also wrapped as
        // ProfileApiErrorException, so callers see a single failure type.
        val errorBody = apiResponse.errorBody()
        
        val error = errorBody?.let {
            getMoshi().adapter(ProfileApiError::class.java).fromJson(
                it.source()
            )
        }
        app.core2.Result.Failure(ProfileApiErrorException(error))
    }
}
