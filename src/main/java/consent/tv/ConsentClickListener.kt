package consent.tv

import android.view.View
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.plugin.consent.dummy.tv.DummyConsentActivity
import app.consent7.DeviceConsents

/**
 * Stores an explicit device consent and closes [activity]: action 0 grants it, any other action refuses it.
 */
class ConsentClickListener(val activity: DummyConsentActivity, val action: Int) : View.OnClickListener {
    /**
     * Both branches store an explicit-form consent before finishing, so the choice is saved first.
     * Only action 0 grants consent, so any other value refuses it.
     */
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                activity.deviceConsentStorage.consent = DeviceConsents(true, ConsentDetails.Form.EXPLICIT)
                activity.finish()
            }

            else -> {
                activity.deviceConsentStorage.consent = DeviceConsents(false, ConsentDetails.Form.EXPLICIT)
                activity.finish()
            }
        }
    }
}
