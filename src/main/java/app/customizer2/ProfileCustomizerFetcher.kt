package app.customizer2

import app.core2.runCatchingSuspend
import app.customizer.FetchCustomizerSuspend
import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource
import com.obnomex.component.config.domain.customizer.usecase.GetProfileCustomizerUseCase

class ProfileCustomizerFetcher(
    private val useCase: GetProfileCustomizerUseCase,
    private val profileId: String
) {

    suspend fun fetch(): Any? {
        // Throws ClassCastException if the use case holds any other data source type.
        val customizerRemoteDataSource = useCase.customizerDataSource as CustomizerRemoteDataSource

        // Example: profileId "7" gives the key "profileid-7".
        val packagePageKey = "profileid-$profileId"
        val version = useCase.getConfigVersionUseCase.invoke()

        return runCatchingSuspend(
            FetchCustomizerSuspend(customizerRemoteDataSource, packagePageKey, version, null)
        )
    }
}
