package app.util

import android.content.Context
import android.os.Build
import android.view.autofill.AutofillManager

/**
 * Cancels the current autofill session, for example once a form field's editor action is done.
 */
fun Context.cancelAutofill() {
    // AutofillManager exists from API 26; getSystemService can still return null.
    if (Build.VERSION.SDK_INT >= 26) {
        val autofillManager = getSystemService(AutofillManager::class.java)
        if (autofillManager != null && autofillManager.isAutofillSupported && autofillManager.isEnabled) {
            autofillManager.cancel()
        }
    }
}
