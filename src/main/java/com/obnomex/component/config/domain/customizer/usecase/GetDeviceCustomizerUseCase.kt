/*
 * Exposes a suspending device-customizer lookup that hands this use case and a device id to
 * DeviceCustomizerFetcher and returns its fetch result.
 */
package com.obnomex.component.config.domain.customizer.usecase

import app.customizer2.DeviceCustomizerFetcher
import com.obnomex.component.config.domain.customizer.CustomizerDataSource
import com.obnomex.component.config.domain.usecase.GetConfigVersionUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import javax.inject.Inject

// dispatcherProvider is required for injection but not kept by this class
class GetDeviceCustomizerUseCase @Inject constructor(
    val customizerDataSource: CustomizerDataSource,
    val getConfigVersion: GetConfigVersionUseCase,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * Each call builds a new fetcher and gives it this instance, so the fetcher can read the
     * public customizerDataSource and getConfigVersion.
     */
    suspend operator fun invoke(deviceId: String) = DeviceCustomizerFetcher(this, deviceId).fetch()
}
