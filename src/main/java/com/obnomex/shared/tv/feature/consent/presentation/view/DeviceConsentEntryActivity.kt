/*
 * Starts the device consent flow as soon as the activity is created and turns the flow's activity
 * result into either a revoke alert or an immediate finish. Toothpick fills the dependencies in
 * onCreate. The consent handler then receives this activity and the result launcher, whose
 * callback routes to onEntryResult. Every exit path ends in finish().
 */
package com.obnomex.shared.tv.feature.consent.presentation.view

import app.base.BaseActivity
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.obnomex.feature.consent.device.ConsentErrorManagementMode
import com.obnomex.feature.consent.device.EntryScreenHint
import com.obnomex.shared.tv.builder.CompatAlertDialogBuilderFactory
import app.consent5.ConsentEntryHandler
import drawable.icon.AlertDialogBuilderFactory
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.EagerDelegateProvider

/**
 * This activity serves as an entry point for the "AndroidTV Device Consent" screen
 * and its revoke alert.
 */
internal class DeviceConsentEntryActivity : BaseActivity() {

    private val deviceConsentFlow: ConsentEntryHandler by EagerDelegateProvider(ConsentEntryHandler::class.java)

    private val alertDialogBuilderFactory: AlertDialogBuilderFactory by EagerDelegateProvider(AlertDialogBuilderFactory::class.java)

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * the activity result API requires; it is handed to the consent flow in onCreate.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onEntryResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setWindowAnimations(0)

        // Must run before handleConsent below, because the delegated fields are filled by this
        // injection.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        deviceConsentFlow.handleConsent(
            this,
            ConsentErrorManagementMode.HANDLE,
            EntryScreenHint.CAN_SKIP_MAIN,
            resultLauncher,
        )
    }

    private fun onEntryResult(result: ActivityResult) {
        // Only code -2 shows the alert; any other code, including RESULT_OK (-1) and
        // RESULT_CANCELED (0), finishes the activity at once.
        when (result.resultCode) {
            DEVICE_CONSENT_RESULT_REVOKE -> {
                // The injected factory is expected to be the compat one, which builds an appcompat dialog
                alertDialogBuilderFactory as CompatAlertDialogBuilderFactory
                // Both cancelling and the positive button call finish(), so the activity closes
                // however the alert is dismissed.
                AlertDialog.Builder(this)
                    .setTitle(resources.getString(2132017281))
                    .setMessage(resources.getString(2132017280))
                    .setOnCancelListener { finish() }
                    .setPositiveButton(
                        resources.getString(2132017290),
                    ) { _, _ -> finish() }.create()
                    .show()
            }

            else -> finish()
        }
    }

    companion object {
        private const val DEVICE_CONSENT_RESULT_REVOKE = -2
    }
}
