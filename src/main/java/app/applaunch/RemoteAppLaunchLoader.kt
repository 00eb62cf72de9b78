/*
 * Fetches the key map for the remote source's name and the given version. A non-2xx response or a
 * null body becomes a Failure; otherwise the non-null values are returned unwrapped.
 */
package app.applaunch

import app.core2.Result
import com.obnomex.component.config.data.applaunch.AppLaunchRemoteDataSourceImpl

class RemoteAppLaunchLoader(
    private val remoteSource: AppLaunchRemoteDataSourceImpl,
    private val version: String
) {
    suspend fun load(): Result<Map<String, String>> {
        val keysResponse = remoteSource.remoteApi.fetchKeys(
            remoteSource.applaunchName,
            version
        )

        if (!keysResponse.isSuccessful) {
            return Result.Failure(Throwable("HTTP error: ${keysResponse.code()}"))
        }

        val body = keysResponse.body()

        if (body == null) {
            return Result.Failure(Throwable("No keys were returned by remote applaunch"))
        }

        // Null values are filtered out first, so the !! never throws.
        return Result.Success(body.filterValues {
            it.value != null
        }.mapValues { it.value.value!! })
    }
}
