package app.customizer2

import app.core2.runCatchingSuspend
import app.customizer.FetchCustomizerSuspend
import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource
import com.obnomex.component.config.domain.customizer.usecase.GetUserCustomizerUseCase

class UserCustomizerFetcher(
    private val useCase: GetUserCustomizerUseCase,
    private val userId: String
) {

    suspend fun fetch(): Any? {
        // Throws ClassCastException if the use case holds any other data source type.
        val customizerRemoteDataSource = useCase.customizerDataSource as CustomizerRemoteDataSource

        val version = useCase.getConfigVersionUseCase.invoke()

        // Unlike the device and profile fetchers, the id is passed without a prefix.
        return runCatchingSuspend(
            FetchCustomizerSuspend(customizerRemoteDataSource, userId, version, null)
        )
    }
}
