/*
 * Handles a consent request by opening DummyConsentActivity, and is bound as an app-wide
 * singleton.
 */
package com.obnomex.plugin.consent.dummy.tv

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import app.consent5.ConsentEntryHandler
import app.base.BaseActivity
import com.obnomex.feature.consent.device.ConsentErrorManagementMode
import com.obnomex.feature.consent.device.EntryScreenHint
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DummyDeviceConsentFlow @Inject constructor() : ConsentEntryHandler {
    override fun handleConsent(
        activity: BaseActivity,
        mode: ConsentErrorManagementMode,
        entryScreenHint: EntryScreenHint,
        callback: ActivityResultLauncher<Intent>?
    ) {
        // Mode, entry screen hint and callback are not read. The activity is started without the
        // launcher, so no result comes back through callback.
        activity.startActivity(Intent(activity, DummyConsentActivity::class.java))
    }
}
