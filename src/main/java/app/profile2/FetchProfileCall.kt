/*
 * Requests one profile by id and turns the response into a Result, without emitting anything to
 * the server's channel.
 */
package app.profile2

import app.core2.Result
import com.obnomex.feature.profile.data.api.ProfileApi
import com.obnomex.feature.profile.data.api.ProfileServer
import com.obnomex.feature.profile.data.model.ProfileApiError
import com.obnomex.feature.profile.data.model.ProfileApiErrorException
import com.obnomex.feature.profile.data.model.ProfileEntity

class FetchProfileCall(
  private val server: ProfileServer,
  private val profileId: String
) {
  suspend operator fun invoke(): Result<ProfileEntity> {
      // The request runs outside the try, so an exception thrown by the request itself reaches the
      // caller instead of becoming a Failure.
      val response = (server.profileApiLazy.value as ProfileApi).getProfile(server.customerName, server.platformCode,
          profileId)
      try {
        val profile = server.unwrapResponse(response) as ProfileEntity
        return Result.Success(profile)
      } catch (exception: ProfileApiErrorException) {
        return Result.Failure(exception)
      } catch (exception: Exception) {
        // For any other failure, the error body is parsed with Moshi into ProfileApiError. With no
        // body, the wrapped error is null.
        val error =
            response.errorBody()?.let { body -> server.getMoshi().adapter(ProfileApiError::class.java)
              .fromJson(body.source()) }
        return Result.Failure(ProfileApiErrorException(error))
      }
  }
}
