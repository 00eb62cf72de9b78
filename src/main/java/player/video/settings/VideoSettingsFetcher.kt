/*
 * Sends the stored request with the server's customer and platform codes. A 2xx response maps to
 * Success(Unit) and the body is ignored; any other status becomes a Failure wrapping
 * HttpException. Exceptions thrown by the call itself propagate unwrapped.
 */
package player.video.settings

import app.core2.Result
import app.player.videosettings.VideoSettingsRequestBody
import com.obnomex.feature.player.data.track.preferences.remote.repository.VideoSettingsRepositoryImpl
import retrofit2.HttpException

class VideoSettingsFetcher(private val repository: VideoSettingsRepositoryImpl, private val request: VideoSettingsRequestBody) {

    suspend operator fun invoke(): Result<Unit> {
        val server = repository.server
        val videoSettingsApi = server.api.value
        val platformCode = server.platformCode

        val response = videoSettingsApi.fetchVideoSettings(
            customerCode = server.customerCode,
            platformCode = platformCode,
            body = request
        )

        return when {
            response.isSuccessful -> Result.Success(Unit)
            else -> Result.Failure(HttpException(response))
        }
    }
}
