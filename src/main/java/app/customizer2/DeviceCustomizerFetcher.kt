/*
 * Builds a device-scoped page key and takes the use case's normalized config version, then fetches
 * the customizer response through FetchCustomizerSuspend and flattens the nested Result into one.
 */
package app.customizer2

import app.core2.Result
import app.core2.flatMapSuspend
import app.core2.runCatchingSuspend
import app.customizer.FetchCustomizerSuspend
import com.obnomex.component.config.data.customizer.CustomizerRemoteDataSource
import com.obnomex.component.config.domain.customizer.usecase.GetDeviceCustomizerUseCase
import customizer.CustomizerResponse

class DeviceCustomizerFetcher(
    private val useCase: GetDeviceCustomizerUseCase,
    private val deviceId: String
) {

    suspend fun fetch(): Result<CustomizerResponse> {
        // The cast runs before runCatchingSuspend, so a data source of another type throws here.
        val customizerRemoteDataSource = useCase.customizerDataSource as CustomizerRemoteDataSource

        // A device id of "abc" gives the key "deviceid-abc".
        val packagePageKey = "deviceid-$deviceId"
        val version = useCase.getConfigVersion.normalizedVersion

        return runCatchingSuspend {
            FetchCustomizerSuspend(customizerRemoteDataSource, packagePageKey, version).fetch()
        }.flatMapSuspend { it }
    }
}
