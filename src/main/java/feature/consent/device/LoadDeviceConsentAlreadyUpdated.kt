/*
 * Reads the device consent already-updated flag on the IO dispatcher through an
 * AlreadyUpdatedFlagReader. The use case's repository must be a
 * DefaultDeviceConsentUpdatedPreferencesRepository, or the cast throws ClassCastException.
 */
package feature.consent.device

import com.obnomex.feature.consent.device.data.AlreadyUpdatedFlagReader
import com.obnomex.feature.consent.device.data.DefaultDeviceConsentUpdatedPreferencesRepository
import com.obnomex.feature.consent.device.domain.usecase.IsDeviceConsentAlreadyUpdatedUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IsDeviceConsentAlreadyUpdatedUseCase.loadDeviceConsentAlreadyUpdated(): Boolean = withContext(Dispatchers.IO) {
    AlreadyUpdatedFlagReader(repository as DefaultDeviceConsentUpdatedPreferencesRepository).read()
}
