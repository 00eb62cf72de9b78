/*
 * Fetches one customizer version through the data source's remote API and wraps it in a Result. A
 * non-success HTTP status or a missing body gives a Failure. Otherwise the result is a Success
 * with the non-null values and the variants from the response headers. The platform code and app
 * name come from the data source, and the uid and version are fixed for each instance.
 */
package app.customizer

import app.core2.Result
import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource
import kotlinx.collections.immutable.toPersistentList

internal class FetchCustomizerSuspend(
    private val remoteDataSource: CustomizerRemoteDataSource,
    private val uid: String,
    private val version: String
) {

    suspend fun fetch(): Result<customizer.CustomizerResponse> {
        val response = remoteDataSource.remoteApi.value.fetchCustomizer(
            platformCode = remoteDataSource.platformCode,
            uid = uid,
            code = remoteDataSource.appLaunchName,
            version = version
        )

        val raw = response.raw()
        if (!raw.isSuccessful) {
            return Result.Failure(
                error = Throwable("HTTP error: ${raw.code}")
            )
        }

        // Entries whose value is null are dropped before the rest are unwrapped, so entries a=1
        // and b=null give a config that holds only a.
        return response.body()?.data?.filterValues {
            it.value != null
        }?.mapValues {
            it.value.value!!
        }?.let {
            // The variants header holds comma-separated values
            val variants = raw.headers.values("x-customizer-variants")
                .flatMap { it.split(',') }

            Result.Success(
                customizer.CustomizerResponse(
                    config = it,
                    variants = variants.toPersistentList()
                )
            )
        } ?: Result.Failure(
            error = Throwable("No ${if (response.body() != null) "data" else "body"} returned by customizer")
        )
    }
}
