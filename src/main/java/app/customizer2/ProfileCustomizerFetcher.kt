/*
 * Builds a profile-scoped page key and takes the use case's normalized config version, then
 * fetches the customizer response through FetchCustomizerSuspend and flattens the nested Result
 * into one.
 */
package app.customizer2

import app.core2.Result
import app.core2.flatMapSuspend
import app.core2.runCatchingSuspend
import app.customizer.FetchCustomizerSuspend
import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource
import com.obnomex.component.config.domain.customizer.usecase.GetProfileCustomizerUseCase
import customizer.CustomizerResponse

class ProfileCustomizerFetcher(
    private val useCase: GetProfileCustomizerUseCase,
    private val profileId: String
) {

    suspend fun fetch(): Result<CustomizerResponse> {
        // The cast runs before runCatchingSuspend, so a data source of another type throws here.
        val customizerRemoteDataSource = useCase.customizerDataSource as CustomizerRemoteDataSource

        // A profile id of "abc" gives the key "profileid-abc".
        val packagePageKey = "profileid-$profileId"
        val version = useCase.getConfigVersion.normalizedVersion

        return runCatchingSuspend {
            FetchCustomizerSuspend(customizerRemoteDataSource, packagePageKey, version).fetch()
        }.flatMapSuspend { it }
    }
}
