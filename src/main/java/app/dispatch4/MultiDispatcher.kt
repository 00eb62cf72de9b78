package app.dispatch4

import app.consent4.AccountConsents
import accounts.UserAccount
import android.content.SharedPreferences
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.profileinstaller.ProfileInstallReceiver
import appupdate.AppUpdaterParams
import com.obnomex.component.account.domain.emailvalidation.EmailValidationEntryPoint
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.component.layout.domain.usecase.GetNavigationUseCase
import com.obnomex.component.time.api.DefaultTimeRepository
import com.obnomex.feature.authentication.data.emailvalidation.ConfigEmailValidationEntryPointRepository
import com.obnomex.feature.authentication.domain.register.usecase.RegisterUseCase
import com.obnomex.feature.authentication.domain.sociallogin.usecase.SocialLoginUseCase
import com.obnomex.feature.authentication.presentation.tv.common.TvGetAccountNextStepUseCase
import com.obnomex.feature.consent.account.data.repository.IxviZoFormRepository
import com.obnomex.feature.consent.account.presentation.tv.factory.DefaultTvIxviZoFormFactory
import com.obnomex.feature.consent.common.model.ConsentDetails
import com.obnomex.feature.consent.device.analytics.DeviceConsentRemoteUpdateReason
import com.obnomex.feature.consent.device.analytics.LocalDeviceConsentState
import com.obnomex.feature.form.domain.model.item.field.consent.FormConsentType
import com.obnomex.feature.premium.domain.subscription.model.Subscription
import com.obnomex.feature.premium.domain.subscription.usecase.SubscriptionStatus
import com.obnomex.feature.premium.domain.subscription.usecase.UserSubscriptionStatusUseCase
import com.obnomex.feature.pushnotification.domain.PushNotificationManagementFormRepository
import com.obnomex.feature.splash.domain.usecase.tasks.AppUpdaterTask
import com.obnomex.plugin.consent.didomi.domain.usecase.DidomiIsTcfConsentSetUseCase
import com.obnomex.plugin.consent.didomi.domain.usecase.GetDeviceConsentFromPurposesUseCase
import com.obnomex.plugin.consent.didomi.presentation.DidomiConsentViewModel
import com.obnomex.plugin.consent.tcf.utils.repository.TcStringManager
import com.obnomex.plugin.gigya.account.AccountImpl
import com.obnomex.plugin.gigya.register.ZalriVelVerificationCodeRepository
import com.obnomex.shared.common.feature.platform.DeviceIdProviderImpl
import io.reactivex.rxjava3.internal.operators.completable.CompletableToSingle
import completable.MergedCompletion
import consentupdate.MarkConsentUpdatedBlock
import conversions.ReactiveConversions
import converters.BodyConverter
import coroutines.EmptyContext
import deviceconsent.DeviceConsent
import deviceconsent.TcfConsent
import fallbacks.AccountFallback
import formcontent.ConsentFormContent
import form4.Form
import formspec.ConsentFieldSpec
import formspec.FormSpec
import holders.DefaultHolder
import java.util.Optional
import keyboard.KeyCodes
import keys.FallbackKeyTranslator
import keyvalue.KeyValue
import lambdas.Invokable
import layout.NodeCoordinates
import layout.PositionCallback
import logging.LogWriter
import logging.LogWriters
import logs.MessageLogger
import mapping.ValueTransform
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFromCallable
import io.reactivex.rxjava3.internal.operators.maybe.MaybeEmpty
import motion.MotionCallback
import navigation.NavigationSections
import network.NetworkModule
import playback.PlaybackCallback
import preferences.PreferenceTask
import profiling.ResultCallback
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import rxcoroutines.CompletableBuilders
import rxcoroutines.SingleBuilders
import io.reactivex.rxjava3.functions.Function
import rxfunctions.RunAction
import scrolling.FlingTarget
import androidx.compose.foundation.text.selection.SelectionManager
import settings.SettingsEntry
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import steps.NextStepMapper
import suppliers.ValueSupplier
import androidx.compose.foundation.text.HandleState
import textinput.KeyBindings
import textinput.KeyTranslator
import androidx.compose.foundation.text.selection.SelectionAdjustment
import textlayout.TextRanges
import tracking.PositionTracker
import updatetasks.RunUpdaterBlock
import verification.SendVerificationCodeBlock
import video.FrameListener
import video.FrameRenderedEvent
import video.VideoRenderer
import viewactions.ViewAction

class MultiDispatcher(
    var source: Any?,
    // Selects which behaviour the shared members perform.
    val d_id: Int,
) :
    ValueTransform,
    PlaybackCallback,
    FlingTarget,
    MessageLogger,
    MotionCallback,
    ViewAction,
    BodyConverter,
    KeyTranslator,
    ResultCallback,
    RunAction,
    Function<Any, Any>,
    FrameListener,
    PositionCallback
{

    constructor(d_id: Int) : this(
        when(d_id) {
            20 -> LogWriters.forClass(NetworkModule::class.java)!!

            25 -> null
            else -> DefaultHolder()
        },
        d_id
    ) {

    }

    constructor(tracker: PositionTracker, offset: Long) : this(source = tracker, d_id = 12)

    private fun noOp() {
    }

    override fun translateKey(keyEvent: KeyEvent): Int {
        var keyCode: Int = 0
        if (keyEvent.isShiftPressed && keyEvent.isCtrlPressed) {
            val key = KeyCodes.toKey(keyEvent.keyCode)
            if (KeyValue.sameKey(key, KeyBindings.directionLeft)) {
                keyCode = 35
            } else {
                if (KeyValue.sameKey(key, KeyBindings.directionRight)) {
                    keyCode = 36
                } else {
                    if (KeyValue.sameKey(key, KeyBindings.directionUp)) {
                        keyCode = 38
                    } else {
                        if (KeyValue.sameKey(key, KeyBindings.directionDown)) {
                            keyCode = 37
                        }
                    }
                }
            }
        } else {
            if (keyEvent.isCtrlPressed) {
                val key = KeyCodes.toKey(keyEvent.keyCode)
                if (KeyValue.sameKey(key, KeyBindings.directionLeft)) { keyCode = 4 }
                else {
                    if (KeyValue.sameKey(key, KeyBindings.directionRight)) { keyCode = 3 }
                    else {
                        if (KeyValue.sameKey(key, KeyBindings.directionUp)) { keyCode = 6 }
                        else {
                            if (KeyValue.sameKey(key, KeyBindings.directionDown)) { keyCode = 5 }
                            else {
                                if (KeyValue.sameKey(key, KeyBindings.letterH)) { keyCode = 20 }
                                else {
                                    if (KeyValue.sameKey(key, KeyBindings.delete)) { keyCode = 23 }
                                    else {
                                        if (KeyValue.sameKey(key, KeyBindings.backspace)) { keyCode = 22 }
                                        else {
                                            if (KeyValue.sameKey(key, KeyBindings.backslash)) { keyCode = 43 }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (keyEvent.isShiftPressed) {
                    val key = KeyCodes.toKey(keyEvent.keyCode)
                    if (KeyValue.sameKey(key, KeyBindings.moveHome)) { keyCode = 41 }
                    else {
                        if (KeyValue.sameKey(key, KeyBindings.moveEnd)) { keyCode = 42 }
                    }
                } else {
                    if (keyEvent.isAltPressed) {
                        val key = KeyCodes.toKey(keyEvent.keyCode)
                        if (KeyValue.sameKey(key, KeyBindings.backspace)) { keyCode = 24 }
                        else {
                            if (KeyValue.sameKey(key, KeyBindings.delete)) { keyCode = 25 }
                        }
                    }
                }
            }
        }
        // 0 means no command matched: defer to the fallback translator.
        return if (keyCode == 0) {
            var source = source as FallbackKeyTranslator
            source.translateKey(keyEvent)
        } else {
            keyCode
        }
    }

    override fun apply(obj: Any?): Any? {
        val scheduler = EmptyContext.INSTANCE

        return when(d_id) {
            7 -> {
                val destinations = obj as List<*>
                NavigationSections.collapseEmptySections(destinations, (source as GetNavigationUseCase).navigationConfig)
            }
            2 -> {
                val x = obj as Form
                val completion = (source as PushNotificationManagementFormRepository).loadFormValueFieldsUseCase.execute(x)
                CompletableToSingle(completion, ValueSupplier(x, 0), null)
            }
            4 -> {
                val consentDetailsFromPurposes = obj as List<ConsentDetails>
                val source = source as GetDeviceConsentFromPurposesUseCase
                if (consentDetailsFromPurposes.isNotEmpty()) {
                    if (consentDetailsFromPurposes.any { it.form == ConsentDetails.Form.NOT_SET }) {
                        MaybeEmpty.INSTANCE
                    } else {
                        Maybe.just(
                            source.consentProcessor.process(
                                DeviceConsent(
                                    consentDetailsFromPurposes,
                                    TcfConsent((source.tcStringManager as TcStringManager).currentTcString())
                                )
                            )
                        )
                    }
                } else {
                    MaybeEmpty.INSTANCE
                }
            }
            3 -> {
                val shouldShowConsentUI = obj as Boolean
                (source as DidomiIsTcfConsentSetUseCase).consentAnalytics.reportLocalDeviceConsentState(
                    if (shouldShowConsentUI) LocalDeviceConsentState.NOT_SET else LocalDeviceConsentState.SET
                )
                !shouldShowConsentUI
            }
            10 -> {
                val forms = (obj as AccountConsents).consentDetails

                val repository = source as IxviZoFormRepository
                val config = repository.consentResources
                val fields = forms.map { form ->
                    ConsentFieldSpec().apply {
                        title = config.getTitle(form)
                        defaultValue = form.consentValue
                        consentType = when (form.type) {
                            ConsentDetails.Type.AD_TARGETING -> FormConsentType.AD_TARGETING
                            ConsentDetails.Type.AD_TARGETING_DATA_SHARING -> FormConsentType.AD_TARGETING_DATA_SHARING
                            ConsentDetails.Type.ANALYTICS -> FormConsentType.ANALYTICS
                            ConsentDetails.Type.PERSONALIZATION -> FormConsentType.PERSONALIZATION
                            ConsentDetails.Type.PERSONALIZED_COMMUNICATION -> FormConsentType.PERSONALIZED_COMMUNICATION
                            ConsentDetails.Type.MULTIDEVICE_MATCHING -> FormConsentType.MULTIDEVICE_MATCHING
                            ConsentDetails.Type.EMAIL_BASED_IDENTITY -> FormConsentType.EMAIL_BASED_IDENTITY
                            ConsentDetails.Type.EXTERNAL_IDENTITY_SHARING -> FormConsentType.EXTERNAL_IDENTITY_SHARING
                        }
                        description = config.getDescription(form)
                        hint = config.getHint(form)
                        style = config.getStyle()
                    }
                }

                val factory = repository.formFactory as DefaultTvIxviZoFormFactory
                val formSpec = FormSpec()
                formSpec.addContent(ConsentFormContent(11, factory, fields))
                formSpec.build()
            }
            8 -> {
                val consents = obj as DeviceConsent
                val viewModel = source as DidomiConsentViewModel

                val markAlreadyUpdated = CompletableBuilders.completable(
                    scheduler,
                    MarkConsentUpdatedBlock(viewModel.updateDeviceConsentAlreadyUpdatedUseCase, true, null)
                )

                val remoteUpdate = viewModel.remoteConsentUpdater.update(
                    (viewModel.deviceIdProvider as DeviceIdProviderImpl).deviceId(),
                    consents,
                    DeviceConsentRemoteUpdateReason.USER_ACTION
                )

                val completions = listOf(
                    markAlreadyUpdated,
                    remoteUpdate
                )

                MergedCompletion(completions)
            }
            15 -> {
                val signIn = obj as UserAccount
                val socialLoginUseCase = source as SocialLoginUseCase
                (socialLoginUseCase.nextStepProvider as TvGetAccountNextStepUseCase).getNextStep(EmailValidationEntryPoint.LOGIN).flatMap(
                    NextStepMapper(
                        28,
                        socialLoginUseCase,
                        signIn
                    )
                )
            }
            11 -> {
                val signIn = obj as UserAccount
                val registerUseCase = source as RegisterUseCase
                val loginId = (signIn as AccountImpl).loginId
                if (loginId != null) {
                    val sendActivationEmailFlag = ConfigImpl.read((registerUseCase.config as ConfigImpl).snapshot(), "gigyaSendActivationEmail")
                    if (sendActivationEmailFlag == "1") {
                        val entryPointSupported = registerUseCase.isEmailValidationEntryPointSupportedUseCase
                        if(!(entryPointSupported.entryPointRepository as ConfigEmailValidationEntryPointRepository).getSupportedEntryPoints().contains((
                            EmailValidationEntryPoint.REGISTER
                        ))) {
                            val verificationCodeRepository = registerUseCase.verificationCodeRepository as ZalriVelVerificationCodeRepository
                            val sendCode = ReactiveConversions.ignoreResult(
                                SingleBuilders.single(scheduler, SendVerificationCodeBlock(verificationCodeRepository, loginId, null))
                            )
                            val moveToScreen = CompletableToSingle(sendCode, ValueSupplier(signIn, 2), null)
                            return SingleOnErrorReturn(moveToScreen, AccountFallback(signIn, 0), null)
                        }
                    }
                }
                Single.just(signIn)
            }
            21 -> {
                val subscriptions = (obj as Optional<List<Subscription>>).orElse(emptyList())
                val now = ((source as UserSubscriptionStatusUseCase).timeRepository as DefaultTimeRepository).currentTime()
                val statuses = subscriptions.map { subscription ->
                    when {
                        subscription.contract?.cancellationDate != null && subscription.method !is Subscription.SubscriptionMethod.MiroTra -> SubscriptionStatus.CANCELED
                        subscription.freeTrial?.endDate ?: Long.MIN_VALUE > now -> SubscriptionStatus.FREETRIAL
                        subscription.contract != null -> SubscriptionStatus.SUBSCRIBER
                        else -> SubscriptionStatus.UNKNOWN
                    }
                }
                    .filter { it != SubscriptionStatus.UNKNOWN }
                    .takeIf { it.isNotEmpty() } ?: return@apply SubscriptionStatus.UNKNOWN

                return@apply when {
                    statuses.contains(SubscriptionStatus.SUBSCRIBER) && !statuses.contains(SubscriptionStatus.FREETRIAL) -> SubscriptionStatus.SUBSCRIBER
                    statuses.contains(SubscriptionStatus.FREETRIAL) -> SubscriptionStatus.FREETRIAL
                    statuses.all { it == SubscriptionStatus.CANCELED } -> SubscriptionStatus.CANCELED
                    else -> SubscriptionStatus.UNKNOWN
                }
            }
            22 -> {
                val apply = obj as SettingsEntry

                val map = PreferenceTask(4, apply, source as SharedPreferences)

                MaybeFromCallable(map)
            }
            else -> {
                val appUpdaterParams = obj as AppUpdaterParams
                SingleBuilders.single(scheduler, RunUpdaterBlock(source as AppUpdaterTask, null))
            }
        }
    }

    override fun onFrameRendered() {
        (source as VideoRenderer).also { s ->

            val p = s.outputSurface

            p?.also { surface ->

                val dispatcher = s.eventDispatcher
                dispatcher.handler?.also { handler ->

                    handler.post(FrameRenderedEvent(dispatcher, surface, SystemClock.elapsedRealtime()))

                }

                s.hasRenderedFrame = true

            }

        }
    }

    override fun startFling(velocity: Float): Boolean {
        return if (velocity == 0f) false else {
            stopFling()
            (source as NestedScrollView).e(velocity.toInt())
            true
        }
    }

    override fun convert(value: okhttp3.ResponseBody): Optional<Any> {
        return Optional.ofNullable(
            (source as BodyConverter).convert(value)
        )
    }

    override fun onResult(code: Int, data: Any?) {
        if (code == 6 || code == 7 || code == 8) {
            val e = data as Throwable?
        }
        (source as ProfileInstallReceiver).resultCode = code
    }

    override fun scaledScrollFactor(): Float {
        return -(source as NestedScrollView).getVerticalScrollFactorCompat()
    }

    override fun stopFling() {
        (source as NestedScrollView).d.abortAnimation()
    }

    fun failIfUnsupported() {
        when(d_id) {
            12 -> throw NullPointerException()
        }
    }

    fun updateHandleState(v: NodeCoordinates, itemId: Long, nextFocus: Boolean, focusEntryTrigger: SelectionAdjustment) {
        val manager = source as SelectionManager
        manager.setHandleState(
            if (TextRanges.isCollapsed(
                    SelectionManager.updateSelection(manager, v, itemId, nextFocus, false, focusEntryTrigger, false)
                )
            ) {

                HandleState.Cursor

            } else {
                HandleState.Selection
            }
        )
    }

    override fun onFrameDropped() {
        (source as VideoRenderer).also { s ->

            if (s.outputSurface != null) {

                s.updateFrameCounters(0, 1)

            }
        }
    }

    override fun perform(view: View): Boolean {
        return (source as DrawerLayout).run {
            if (DrawerLayout.l(view) && this.g(view) != 2) {
                this.b(view, true)
                true
            } else {
                false
            }
        }

    }

    override fun log(message: String) {
        (source as LogWriter).info(message)
    }

    override fun run() {
        (source as Invokable).invoke()
    }
}
