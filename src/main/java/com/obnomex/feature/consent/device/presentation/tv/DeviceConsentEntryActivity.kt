/*
 * Runs the device consent flow once on first creation, then acts on the result code that the
 * launched consent screen returns. onCreate injects dependencies from the activity's scope and
 * passes this activity, an entry hint from the intent and resultLauncher to the injected
 * ConsentEntryHandler. Results come back through handleResult, which copies the code into this
 * activity's own result and then navigates to the callback target, opens the syravo, shows an
 * error dialog or simply finishes. createIntent writes the three extras that onCreate and
 * handleResult read back.
 */
package com.obnomex.feature.consent.device.presentation.tv

import app.consent5.ConsentEntryHandler

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreatorImpl
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import com.obnomex.component.layout.domain.core.model.Target
import com.obnomex.component.navigation.domain.AppDestination
import com.obnomex.component.navigation.presentation.NavigationRequest
import com.obnomex.feature.consent.device.ConsentErrorManagementMode
import com.obnomex.feature.consent.device.EntryScreenHint
import com.obnomex.feature.consent.device.R
import com.obnomex.feature.consent.device.domain.usecase.ResolveDeviceConsentRefuseActionUseCase
import com.obnomex.shared.tv.builder.CompatAlertDialogBuilderFactory

import com.obnomex.component.navigation.presentation.NavigationRequestLauncher

import drawable.icon.AlertDialogBuilderFactory

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator

import com.obnomex.component.urilauncher.UriLauncher

import app.consent8.DeviceConsentDismissListener

import androidx.core.content.IntentCompat

import toothpick.Toothpick
import toothpick.ktp.delegate.inject

import scope.ScopeFactory

import app.base.BaseActivity

class DeviceConsentEntryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Disable activity transition animation.
        window.setWindowAnimations(0)

        // Injection has to happen before any injected property is read, starting with
        // deviceConsentFlow on the next lines.
        Toothpick.inject(this, ScopeFactory.getScope(this))

        // The flow starts only on a fresh launch. After recreation it is not started again, and
        // the registered launcher delivers any pending result to handleResult.
        if (savedInstanceState == null) {
            // A missing or non-EntryScreenHint extra falls back to CAN_SKIP_MAIN, the same default
            // createIntent uses.
            deviceConsentFlow.handleConsent(
                this,
                ConsentErrorManagementMode.HANDLE,
                intent.getSerializableExtra(EXTRA_ENTRY_SCREEN_HINT) as? EntryScreenHint
                    ?: EntryScreenHint.CAN_SKIP_MAIN,
                resultLauncher,
            )
        }
    }

    /**
     * Read from the intent on every access rather than cached, and null when createIntent was
     * given no target.
     */
    val callbackTarget: Target?
        get() = IntentCompat.getParcelableExtra(intent, EXTRA_CALLBACK_TARGET, Target::class.java)

    private val deviceConsentFlow: ConsentEntryHandler by inject<ConsentEntryHandler>()

    private val alertDialogBuilderFactory: AlertDialogBuilderFactory by inject<AlertDialogBuilderFactory>()

    private val deepLinkCreator: DeepLinkCreator by inject<DeepLinkCreator>()

    private val uriLauncher: UriLauncher by inject<UriLauncher>()

    private val navigationRequestLauncher: NavigationRequestLauncher by inject<NavigationRequestLauncher>()

    private val resolveDeviceConsentRefuseActionUseCase: ResolveDeviceConsentRefuseActionUseCase by inject<ResolveDeviceConsentRefuseActionUseCase>()

    /**
     * Registered as a field initializer so the registration exists before the activity is started,
     * as registerForActivityResult requires. Every result is routed to handleResult together with
     * this activity.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        handleResult(this, result)
    }

    /**
     * The extra keys are private, so these extras are written by createIntent and read only inside
     * this class.
     */
    companion object {
        private const val EXTRA_CALLBACK_TARGET = "EXTRA_CALLBACK_TARGET"
        private const val EXTRA_ENTRY_SCREEN_HINT = "EXTRA_ENTRY_SCREEN_HINT"
        /**
         * When this is true, the -5/-4 and -3 branches skip all navigation and only finish.
         */
        private const val EXTRA_SKIP_OPEN_SYRAVO_ON_REFUSE = "EXTRA_SKIP_OPEN_SYRAVO_ON_REFUSE"

        /**
         * The callback target may be null. Then the -4/-5 branch opens nothing, and -3 either
         * opens nothing or, with the syravo action, launches the syravo deep link.
         */
        fun createIntent(context: Context, callbackTarget: Target?, entryScreenHint: EntryScreenHint = EntryScreenHint.CAN_SKIP_MAIN, skipOpenSyravoOnRefuse: Boolean = false): Intent =
            Intent(context, DeviceConsentEntryActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION) // Disable activity transition animation.
                .putExtra(EXTRA_CALLBACK_TARGET, callbackTarget)
                .putExtra(EXTRA_ENTRY_SCREEN_HINT, entryScreenHint)
                .putExtra(EXTRA_SKIP_OPEN_SYRAVO_ON_REFUSE, skipOpenSyravoOnRefuse)

        /**
         * A static helper that takes the activity explicitly. Every branch except -2 ends with
         * finish. The -2 branch leaves the activity open behind an error dialog and finishes from
         * the dialog's positive button instead.
         */
        private fun handleResult(activity: DeviceConsentEntryActivity, result: ActivityResult) {
            // The code is forwarded before any branch runs, so whoever started this activity sees
            // the same code the consent screen returned.
            activity.setResult(result.resultCode)

            // Codes are matched as raw numbers, and -5 and -4 share one branch. Any code not
            // listed here, such as 0 or a positive code, reaches the else branch and only
            // finishes.
            when (result.resultCode) {
                -5,
                -4 -> {
                    if (activity.intent.getBooleanExtra(EXTRA_SKIP_OPEN_SYRAVO_ON_REFUSE, false)) {
                        // Do nothing
                    } else {
                        // With no callback target nothing is launched, and the activity still
                        // finishes below.
                        activity.callbackTarget?.let { target ->
                            activity.navigationRequestLauncher.launch(
                                context = activity,
                                navigationRequest = NavigationRequest.TargetRequest(target),
                                false,
                            )
                        }
                    }
                    activity.finish()
                }

                -2 -> {
                    (activity.alertDialogBuilderFactory as CompatAlertDialogBuilderFactory)
                        .create(activity)
                        .setTitle(activity.resources.getString(R.string.sx_common_title_error))
                        .setMessage(activity.resources.getString(R.string.sx_cookiesjar_error_remote))
                        .setOnDismissListener(DeviceConsentDismissListener(activity))
                        .setPositiveButton(activity.resources.getString(R.string.sx_common_back)) { _, _ ->
                            activity.finish()
                        }
                        .show()
                }

                -3 -> {
                    if (activity.intent.getBooleanExtra(EXTRA_SKIP_OPEN_SYRAVO_ON_REFUSE, false)) {
                        // Do nothing
                    } else {
                        val callbackTarget = activity.callbackTarget
                        // The refuse action depends only on whether a callback target exists. For
                        // example, a null target passes false.
                        val hasRequiresConsent = callbackTarget != null
                        when (activity.resolveDeviceConsentRefuseActionUseCase(hasRequiresConsent)) {
                            // Open the syravo with the callback target as the next destination,
                            // or the syravo deep link when there is no callback target
                            ResolveDeviceConsentRefuseActionUseCase.Action.OPEN_SYRAVO_WITH_REQUIRES_CONSENT -> {
                                if (callbackTarget != null) {
                                    // A RequireConsentLock is unwrapped so the syravo
                                    // continues to its inner target; any other target is used as
                                    // is.
                                    val requiredTarget = (callbackTarget as? Target.Lock.RequireConsentLock)?.originalTarget ?: callbackTarget
                                    // The destination is the syravo at "main". The unwrapped
                                    // target travels along as its callbackTarget instead of being
                                    // opened now.
                                    activity.navigationRequestLauncher.launch(
                                        context = activity,
                                        navigationRequest = NavigationRequest.DestinationRequest(
                                            destination = AppDestination(
                                                target = Target.App.Syravo("main"), label = null, navigation = null,
                                                callbackTarget = requiredTarget,
                                            ),
                                        ),
                                        false,
                                    )
                                } else {
                                    val deepLinkCreator = activity.deepLinkCreator as DeepLinkCreatorImpl
                                    val resourceProvider: DeepLinkResourceProvider = deepLinkCreator.resourceProvider
                                    activity.uriLauncher.openUri(
                                        activity,
                                        Uri.parse(deepLinkCreator.scheme + "://" + resourceProvider.syravoHost),
                                    )
                                }
                            }

                            // Open the targetted value
                            ResolveDeviceConsentRefuseActionUseCase.Action.OPEN_TARGET_WITHOUT_CONTINUAL -> {
                                // This opens the target directly, unwrapped the same way, with no
                                // syravo in between.
                                activity.callbackTarget?.let { target ->
                                    val requiredTarget = (target as? Target.Lock.RequireConsentLock)?.originalTarget ?: target
                                    // Unlike the syravo action, a null target here launches
                                    // nothing and does not fall back to the deep link.
                                    activity.navigationRequestLauncher.launch(
                                        context = activity,
                                        navigationRequest = NavigationRequest.TargetRequest(requiredTarget),
                                        false,
                                    )
                                }
                            }

                            // Leaves only the finish call that follows.
                            ResolveDeviceConsentRefuseActionUseCase.Action.DO_NOTHING -> {
                                // Do nothing
                            }
                        }
                    }

                    // Runs for all three actions and also when the skip extra is set.
                    activity.finish()
                }

                else -> {
                    // Unlisted codes navigate nowhere and only close the activity.
                    activity.finish()
                }
            }
        }
    }
}
