/*
 * Fetches every profile for the server's customer and platform and keeps only those whose type
 * equals filterType.
 */
package app.profile2

import app.core2.Result
import com.obnomex.feature.profile.data.api.ProfileApi
import com.obnomex.feature.profile.data.api.ProfileServer
import com.obnomex.feature.profile.data.model.ProfileApiError
import com.obnomex.feature.profile.data.model.ProfileApiErrorException
import com.obnomex.feature.profile.data.model.ProfileEntity

class FetchProfilesCall(
  private val server: ProfileServer,
  private val filterType: ProfileEntity.Type
) {
  suspend operator fun invoke(): Result<List<ProfileEntity>> {
      // As in the single-profile call, an exception from the request itself is not caught.
      val response = (server.profileApiLazy.value as ProfileApi).getProfiles(server.customerName, server.platformCode)
      try {
        // Filtering runs only after a successful unwrap. For example, if two of three profiles
        // have filterType, a two-element list is returned. If none match, the list is empty.
        val profiles = (server.unwrapResponse(response) as List<ProfileEntity>).filter { it.type == filterType }
        return Result.Success(profiles)
      } catch (exception: Exception) {
        // Every unwrap failure becomes a Failure. The error unwrapResponse parsed is null when there
        // is no error body.
        val error = (exception as? ProfileApiErrorException)?.profileApiError
        return Result.Failure(ProfileApiErrorException(error))
      }
  }
}
