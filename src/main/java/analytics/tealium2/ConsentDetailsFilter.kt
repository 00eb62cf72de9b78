/*
 * Removes every consent entry whose form is NOT_SET, keeping the rest in order along with the
 * original vendor details.
 */
package analytics.tealium2

import com.obnomex.feature.consent.common.model.ConsentDetails
import app.consent7.DeviceConsents

object ConsentDetailsFilter : io.reactivex.rxjava3.functions.Function<DeviceConsents, DeviceConsents> {
    override fun apply(consent: DeviceConsents): DeviceConsents {
        val filteredList = mutableListOf<ConsentDetails>()
        consent.consents.forEach {
            if (it.form != ConsentDetails.Form.NOT_SET) {
                filteredList.add(it)
            }
        }
        // A new DeviceConsents is built, so the input passed in is left unchanged.
        return DeviceConsents(filteredList, consent.vendorDetails)
    }
}
