package com.obnomex.plugin.consent.didomi.presentation

import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import app.consent7.DeviceConsents
import app.base.BaseActivity
import app.consent.didomi.DidomiConsentAction
import com.obnomex.feature.consent.device.EntryScreenHint
import com.obnomex.feature.consent.device.analytics.DeviceConsentRemoteUpdateReason
import com.obnomex.feature.consent.device.analytics.DeviceConsentTaggingPlan
import com.obnomex.utils.toothpick.ToothpickViewModelFactory
import consent.DidomiEventListener2
import io.didomi.sdk.Didomi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import scope.ScopeFactory
import toothpick.Toothpick
import toothpick.ktp.delegate.inject
import com.obnomex.feature.consent.device.domain.usecase.HandleDeviceConsentRefuseUseCase

/**
 * Shows the Didomi consent notice (or its preferences screen) and finishes with the user's answer:
 * -4 when consent was given, -3 when it was not and the consent wall is on
 * (HandleDeviceConsentRefuseUseCase), else no result. DidomiDeviceConsentFlow starts it with the entry
 * screen hint under "SCREEN_HINT_EXTRA".
 */
class DidomiConsentActivity : BaseActivity() {

    val taggingPlan: DeviceConsentTaggingPlan by inject<DeviceConsentTaggingPlan>()

    val consentChecker: DidomiConsentChecker by inject<DidomiConsentChecker>()

    private val handleDeviceConsentRefuseUseCase: HandleDeviceConsentRefuseUseCase by inject<HandleDeviceConsentRefuseUseCase>()

    /** What a choice saved in the preferences is posted with. */
    private val viewModel: DidomiConsentViewModel by ViewModelLazy(DidomiConsentViewModel::class, ViewModelStoreSupplier(this),
        { ScopeFactory.getScope(this).getInstance(ToothpickViewModelFactory::class.java) }, CreationExtrasSupplier(null, this))

    /** Set by the notice callbacks; closeConsent turns it into the result code. */
    @JvmField
    var consentGiven: Boolean = false

    /** Read from the intent once; MUST_SHOW_MAIN when the starter gave none. */
    @JvmField
    val entryScreenHint: Lazy<EntryScreenHint> = lazy { DidomiConsentAction(this, 1).invoke() as EntryScreenHint }

    /** The posted finish, kept until it runs so closeConsent does not post a second one. */
    @JvmField
    var pendingFinishAction: Runnable? = null

    private var eventListener: DidomiEventListener2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toothpick.inject(this, ScopeFactory.getScope(this))

        val listener = DidomiEventListener2(
            hidePreferencesCallback = DidomiConsentAction(this, 2),
            hideNoticeCallback = DidomiConsentAction(this, 3),
            consentChangedCallback = DidomiConsentAction(this, 9),
            noticeAgreeCallback = DidomiConsentAction(this, 4),
            noticeDisagreeCallback = DidomiConsentAction(this, 5),
            agreeToAllCallback = DidomiConsentAction(this, 6),
            // A refusal of everything is tagged as a dismissal; consentGiven stays false, so the
            // preferences closing ends with -3.
            disagreeToAllCallback = DidomiConsentAction(this, 10),
            // Either screen appearing is tagged as the consent being shown.
            showPreferencesCallback = DidomiConsentAction(this, 8),
            saveChoicesCallback = DidomiConsentAction(this, 7),
            showNoticeCallback = DidomiConsentAction(this, 8),
        )
        eventListener = listener
        val didomi = Didomi.getInstance()
        didomi.addEventListener(listener)

        // After a recreation the SDK still shows the screen it had opened.
        if (savedInstanceState == null) {
            didomi.onReady {
                // The main notice must be shown unless the starter allows going straight to the
                // preferences; either screen closing ends this activity (actions 3 and 2).
                if (entryScreenHint.value == EntryScreenHint.MUST_SHOW_MAIN) {
                    didomi.showNotice(this)
                } else {
                    didomi.showPreferences(this)
                }
            }
        }
    }

    override fun onDestroy() {
        eventListener?.let { Didomi.getInstance().removeEventListener(it) }
        eventListener = null
        pendingFinishAction?.let { window.decorView.removeCallbacks(it) }
        super.onDestroy()
    }

    /**
     * Sets the result from consentGiven and finishes once the SDK's screen has gone. A second call
     * while the finish is pending does nothing.
     */
    fun closeConsent() {
        if (pendingFinishAction != null || isFinishing) {
            return
        }
        // A refusal gives -3 (the consent wall follows) only when the wall is on; else the result stays as it is.
        if (consentGiven) setResult(-4) else handleDeviceConsentRefuseUseCase.handleRefuse(this)
        val finishAction = Runnable {
            pendingFinishAction = null
            finish()
        }
        pendingFinishAction = finishAction
        window.decorView.post(finishAction)
    }

    /**
     * Posts the device consent that the SDK's purposes now give, as the splash posts the notice's choice once the notice
     * closes; once posted, it is the device consent that the app reads (DefaultUpdateDeviceConsentUseCase).
     */
    private fun postDeviceConsent() {
        val viewModel = viewModel
        (viewModel.getDeviceConsentFromPurposes.getDeviceConsent() as Maybe<DeviceConsents>)
            .flatMapCompletable { viewModel.updateDeviceConsentUseCase.updateDeviceConsent(viewModel.deviceIdProvider.getPrefixedDeviceId(), it, DeviceConsentRemoteUpdateReason.USER_ACTION) }
            .subscribeOn(Schedulers.io())
            .onErrorComplete()
            .subscribe()
    }

    companion object {
        /**
         * A consent change reported by the SDK: consentGiven follows what the SDK now holds; a change saved in the
         * preferences is posted (the splash that asked for the notice posts the notice's).
         */
        @JvmStatic
        fun handleNoticeEvent(activity: DidomiConsentActivity) {
            activity.consentGiven = activity.consentChecker.isConsentGiven(activity)
            if (activity.entryScreenHint.value != EntryScreenHint.MUST_SHOW_MAIN) activity.postDeviceConsent()
        }
    }
}
