package com.obnomex.feature.consent.device.data.disk

import app.consent7.DeviceConsents
import com.obnomex.feature.consent.device.domain.LocalExplicitDeviceConsentRepository
import com.obnomex.feature.consent.common.model.ConsentDetails
import app.consent7.ConsentString
import io.reactivex.rxjava3.core.Completable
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

    /**
     * Keeps the consents on disk when every one of them is explicit; otherwise nothing is written.
     * The values go in the order ad targeting, analytics, personalization, multidevice matching,
     * then the TC string.
     */
    fun saveDeviceConsent(consents: DeviceConsents): Completable =
        if (consents.allExplicit()) {
            dataSource.saveDeviceConsent(
                LocalExplicitDeviceConsent(
                    consents.findConsentValue(ConsentDetails.Type.AD_TARGETING),
                    consents.findConsentValue(ConsentDetails.Type.ANALYTICS),
                    consents.findConsentValue(ConsentDetails.Type.PERSONALIZATION),
                    consents.findConsentValue(ConsentDetails.Type.MULTIDEVICE_MATCHING),
                    (consents.vendorDetails.consentString as? ConsentString.EncodedConsent)?.encodedTcString,
                ),
            )
        } else {
            Completable.complete()
        }

}
