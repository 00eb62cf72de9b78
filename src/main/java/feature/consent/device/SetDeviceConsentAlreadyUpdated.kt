/*
 * Stores the device consent already-updated flag on the IO dispatcher by building a
 * DeviceConsentUpdateJob and invoking it at once. Any repository other than
 * DefaultDeviceConsentUpdatedPreferencesRepository makes the cast throw ClassCastException.
 */
package feature.consent.device

import com.obnomex.feature.consent.device.data.DefaultDeviceConsentUpdatedPreferencesRepository
import com.obnomex.feature.consent.device.domain.usecase.UpdateDeviceConsentAlreadyUpdatedUseCase
import app.consent6.DeviceConsentUpdateJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun UpdateDeviceConsentAlreadyUpdatedUseCase.setDeviceConsentAlreadyUpdated(isUpdated: Boolean): Unit = withContext(Dispatchers.IO) {
    DeviceConsentUpdateJob(repository as DefaultDeviceConsentUpdatedPreferencesRepository, isUpdated)()
}
