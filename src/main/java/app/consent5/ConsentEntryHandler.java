/*
 * Declares one callback that starts consent handling from a BaseActivity. It receives an error
 * management mode, an entry screen hint and a launcher for Intent-based activity results.
 */
package app.consent5;

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import app.base.BaseActivity;

import com.obnomex.feature.consent.device.ConsentErrorManagementMode;
import com.obnomex.feature.consent.device.EntryScreenHint;

public interface ConsentEntryHandler {
    void handleConsent(BaseActivity activity,
                       ConsentErrorManagementMode mode,
                       EntryScreenHint hint,
                       ActivityResultLauncher<Intent> listener);
}
