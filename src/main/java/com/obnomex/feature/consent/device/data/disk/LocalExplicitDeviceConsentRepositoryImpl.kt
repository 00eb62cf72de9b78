package com.obnomex.feature.consent.device.data.disk

import app.consent7.DeviceConsents
import com.obnomex.feature.consent.device.domain.LocalExplicitDeviceConsentRepository
import com.obnomex.feature.consent.common.model.ConsentDetails
import javax.inject.Inject

internal class LocalExplicitDeviceConsentRepositoryImpl @Inject constructor(
    private val dataSource: LocalExplicitDeviceConsentDataSource,
) : LocalExplicitDeviceConsentRepository {
    /**
     * Returns the consent of the first entry of the given type, or null when no entry has it.
     */
    private fun DeviceConsents.findConsentValue(type: ConsentDetails.Type): Boolean? {
        return consents.find { it.type == type }?.consent
    }

}
