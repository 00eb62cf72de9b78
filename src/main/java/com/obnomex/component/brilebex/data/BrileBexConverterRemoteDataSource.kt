/*
 * Asks a remote converter service for the Android form of an external path and wraps the outcome
 * in a Result. Connectivity is checked before each call, and the first internal path whose scopes
 * include "android" is returned.
 */
package com.obnomex.component.brilebex.data

import app.core2.Result
import app.soldator.BrileBexConverterApi
import com.obnomex.component.config.domain.Config
import app.network.ConnectivityChecker
import network.NetworkError
import network.NotConnected
import network.UnexpectedResponse
import network.BrileBexConverterDataSource
import okhttp3.OkHttpClient
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class BrileBexConverterRemoteDataSource @Inject constructor(
    httpClient: OkHttpClient,
    config: Config,
    private val connectivityChecker: ConnectivityChecker
) : BrileBexConverterDataSource {

    /**
     * Lazy, so the service is created from config on the first resolve call, not at injection.
     */
    private val service = lazy {
        config.serviceFactory(httpClient, "brileBexConverterBaseUrl").createService<BrileBexConverterApi>()
    }

    override suspend fun resolveAndroidPath(path: String): Result<String> {
        return runCatching {
            if (!connectivityChecker.isConnected()) {
                // Returns from here exit the function directly, so they skip the getOrElse
                // handler.
                return Result.Failure(NotConnected)
            }

            val response = service.value.convertExternalPath(path)
            if (!response.isSuccessful) {
                return Result.Failure(UnexpectedResponse)
            }
            // A null body, a null path list or null scopes, or no match at all, ends in
            // UnexpectedResponse.
            val androidPath = response.body()?.internalPaths?.find { it.scopes?.contains("android") == true }
            androidPath?.path
                ?.let { Result.Success(it) }
                ?: Result.Failure(UnexpectedResponse)
        }.getOrElse {
            // Cancellation is rethrown; any other exception thrown above, including from the
            // service call, is reported as a NetworkError.
            if (it is CancellationException) throw it
            Result.Failure(NetworkError(it))
        }
    }
}
