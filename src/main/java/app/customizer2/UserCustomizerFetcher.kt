/*
 * Fetches the customizer response for a user, passing the raw user id as the page key along with
 * the use case's normalized config version, and flattens the nested Result.
 */
package app.customizer2

import app.core2.Result
import app.core2.flatMapSuspend
import app.core2.runCatchingSuspend
import app.customizer.FetchCustomizerSuspend
import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource
import com.obnomex.component.config.domain.customizer.usecase.GetUserCustomizerUseCase
import customizer.CustomizerResponse

class UserCustomizerFetcher(
    private val useCase: GetUserCustomizerUseCase,
    private val userId: String
) {

    suspend fun fetch(): Result<CustomizerResponse> {
        val customizerRemoteDataSource = useCase.customizerDataSource as CustomizerRemoteDataSource

        val version = useCase.getConfigVersion.normalizedVersion

        return runCatchingSuspend {
            // Unlike the device and profile keys, the user id gets no prefix.
            FetchCustomizerSuspend(customizerRemoteDataSource, userId, version).fetch()
        }.flatMapSuspend { it }
    }
}
