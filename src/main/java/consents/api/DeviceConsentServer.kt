package consents.api

import app.consent7.ConsentString
import com.obnomex.feature.consent.common.model.ConsentDetails
import io.reactivex.rxjava3.core.Completable

/**
 * Sends the consent choices of a device to the consents API.
 */
interface DeviceConsentServer {

    fun create(deviceId: String, consentList: ArrayList<ConsentDetails>, vendorConsent: ConsentString?): Completable
}
