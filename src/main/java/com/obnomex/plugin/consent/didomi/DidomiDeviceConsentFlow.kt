/*
 * Starts the Didomi consent screen from a given activity and passes along the entry screen hint,
 * either through a result launcher or as a plain activity start.
 */
package com.obnomex.plugin.consent.didomi

import app.base.BaseActivity
import app.consent5.ConsentEntryHandler
import android.content.Intent
import com.obnomex.feature.consent.device.ConsentErrorManagementMode
import com.obnomex.feature.consent.device.EntryScreenHint
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentActivity
import androidx.activity.result.ActivityResultLauncher
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DidomiDeviceConsentFlow @Inject constructor() : ConsentEntryHandler {
    override fun handleConsent(activity: BaseActivity, errorMode: ConsentErrorManagementMode, screenHint: EntryScreenHint, callback: ActivityResultLauncher<Intent>?) {
        val requestIntent = Intent(
            activity,
            DidomiConsentActivity::class.java
        ).apply {
            putExtra("SCREEN_HINT_EXTRA", screenHint)
        }

        // With a launcher, the caller receives the activity's result in its registered callback;
        // startActivity opens the same screen but returns no result.
        if (callback != null) {
            callback.launch(requestIntent)
        } else {
            activity.startActivity(requestIntent)
        }
    }
}
