/*
 * Loads the profile list for the server's customer and platform and publishes the outcome to
 * server.profileChannel, so its collectors see successes and failures alike. The caller gets Unit
 * on success, or the same Failure that was emitted.
 */
package app.profile2

import app.core2.Result
import com.obnomex.feature.profile.data.api.ProfileApi
import com.obnomex.feature.profile.data.api.ProfileServer
import com.obnomex.feature.profile.data.model.ProfileApiError
import com.obnomex.feature.profile.data.model.ProfileApiErrorException
import com.obnomex.feature.profile.data.model.ProfileEntity
import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

class EmitProfilesCall(
  private val server: ProfileServer
) {
  suspend operator fun invoke(): Result<Unit> {
    try {
      // The API is obtained lazily and cast to ProfileApi, and the cast to List<ProfileEntity> is
      // unchecked.
      val profiles = server.unwrapResponse((server.profileApiLazy.value as ProfileApi).getProfiles(server.customerName, server.platformCode)) as List<ProfileEntity>
      server.profileChannel.tryEmit(Result.Success(profiles))
      return Result.Success(Unit)
    } catch (exception: HttpException) {
      // The HTTP status is kept; for example, a 404 response becomes Error(404, message).
      val error = Result.Failure(ProfileApiErrorException(ProfileApiError(
        ProfileApiError.Error(exception.code(), exception.message ?: ""))))
      server.profileChannel.tryEmit(error)
      return error
    } catch (exception: ProfileApiErrorException) {
      server.profileChannel.tryEmit(Result.Failure(exception))
      return Result.Failure(exception)
    } catch (exception: CancellationException) {
      throw exception
    } catch (exception: Exception) {
      // Other failures have no HTTP status, so they use code 0.
      val error = Result.Failure(ProfileApiErrorException(ProfileApiError(
        ProfileApiError.Error(0, exception.message ?: ""))))
      server.profileChannel.tryEmit(error)
      return error
    }
  }
}
