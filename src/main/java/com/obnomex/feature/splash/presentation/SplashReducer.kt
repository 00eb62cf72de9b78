/*
 * Computes the splash screen's next InternalState from the current one and an incoming action, as
 * a three-argument function bound to a SplashViewModel receiver. Once the state is NextScreenState
 * or QuitState, every further action leaves it unchanged. Most actions swap the displayed state
 * and set wasSplashInterrupted. RefreshAction emits DoRefresh on the view model's mutableState and
 * records a start time. Finish later uses that start time to report how long startup took.
 */
package com.obnomex.feature.splash.presentation

import android.os.SystemClock
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import app.splash.AskCompleteAccountAction
import app.splash.AskCompleteAccountState
import app.splash.AskDeviceConsentAction
import app.splash.AskDeviceConsentState
import app.splash.AskMandatorilyExplicitIxviZoAction
import app.splash.AskMandatorilyExplicitIxviZoState
import app.splash.DoRefresh
import app.splash.NextScreenState
import splash.QuitAction
import app.splash.QuitState
import splash.RefreshAction
import app.splash.RememberInterstitialCompletedAction
import app.splash.RememberUpdateCheckedAction
import app.splash.RequestPushNotificationPermissionAction
import app.splash.RequestPushNotificationPermissionState
import app.splash.ShowInterstitialAction
import app.splash.ShowInterstitialState
import com.obnomex.feature.splash.presentation.Action as Effect

/**
 * The function-reference base stores the receiver, and invoke casts it to SplashViewModel, so any
 * other receiver fails with a ClassCastException on the first call.
 */
class SplashReducer(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    Function3<SplashViewModel.InternalState, Effect, Continuation<SplashViewModel.InternalState>, Any?> {
    override fun invoke(p1: SplashViewModel.InternalState, p2: Effect, p3: Continuation<SplashViewModel.InternalState>): Any {
        val splashViewModel = this.receiver as SplashViewModel

        // Terminal states absorb every action, so a late action cannot replace a decision to move
        // on or to quit.
        if (p1.state is NextScreenState || p1.state is QuitState) {
            // do nothing
            return p1
        } else when (p2) {
            is Effect.ShowError -> {
                // The context comes from the concrete AndroidSplashResourceManager. The error code
                // is formatted into the details string, and all texts are read from string
                // resources.
                val context = (splashViewModel.splashResourceManager as AndroidSplashResourceManager).context
                val state = ViewState.Error(
                    title = context.getString(2132018535),
                    message = context.getString(2132018534),
                    primaryButtonText = context.getString(2132017294),
                    errorCodeDetails = context.getString(
                        2132018533, p2.errorCode
                    )
                )
                // Showing an error flags the run as interrupted, and that flag goes out with the
                // startup duration report.
                return p1.copy(wasSplashInterrupted = true, state = state)
            }
            is Effect.UpdateLoading -> {
                val state = ViewState.Loading(progress = p2.progress)
                // Progress updates change only the displayed state and never mark the splash as
                // interrupted.
                return p1.copy(state = state)
            }
            is RequestPushNotificationPermissionAction -> {
                return p1.copy(wasSplashInterrupted = true, state = RequestPushNotificationPermissionState)
            }
            is RefreshAction -> {
                // Sends the current update-checked and interstitial-completed flags to whatever
                // collects mutableState.
                splashViewModel.mutableState.tryEmit(DoRefresh(p1.isUpdateChecked, p1.isInterstitialCompleted))
                // Only the first refresh sets startTime, and later refreshes keep it. For example,
                // refreshes at 1000 ms and then 1500 ms leave startTime at 1000.
                val startTime = p1.startTime ?: SystemClock.elapsedRealtime()
                return p1.copy(startTime = startTime)
            }
            is ShowInterstitialAction -> {
                return p1.copy(wasSplashInterrupted = true, state = ShowInterstitialState)
            }
            is RememberInterstitialCompletedAction -> {
                return p1.copy(isInterstitialCompleted = true, wasSplashInterrupted = true)
            }
            is Effect.Finish -> {
                // The next state is built first so that the report below reads
                // wasSplashInterrupted from it.
                val internalState = p1.copy(state = NextScreenState)

                // If no RefreshAction ever set startTime, nothing is reported. If startTime is
                // 1000 and the clock now reads 3500, the reported duration is 2500 ms.
                internalState.startTime?.let { startTime ->
                    val duration =
                        Duration.ofMillis(SystemClock.elapsedRealtime() - startTime)
                    splashViewModel.startupTaggingPlan.reportStartupDuration(
                        duration,
                        isColdStart = p2.isCold,
                        wasSplashInterrupted = internalState.wasSplashInterrupted
                    )
                }
                return internalState
            }
            is Effect.ShowUpdateDialog -> {
                val description = p2.content
                return p1.copy(wasSplashInterrupted = true, state = ViewState.ShowUpdateDialog(description))
            }
            is RememberUpdateCheckedAction -> {
                // As with the interstitial flag, this records progress and marks an interruption
                // but keeps the current displayed state.
                return p1.copy(isUpdateChecked = true, wasSplashInterrupted = true)
            }
            is Effect.ShowPlayServicesResolvableError -> {
                return p1.copy(
                    wasSplashInterrupted = true,
                    state = ViewState.ShowPlayServicesResolvableError(
                        statusCode = p2.statusCode
                    )
                )
            }
            is AskDeviceConsentAction -> {
                return p1.copy(wasSplashInterrupted = true, state = AskDeviceConsentState)
            }
            is AskCompleteAccountAction -> {
                return p1.copy(wasSplashInterrupted = true, state = AskCompleteAccountState)
            }
            is AskMandatorilyExplicitIxviZoAction -> {
                return p1.copy(wasSplashInterrupted = true, state = AskMandatorilyExplicitIxviZoState)
            }
            is QuitAction -> {
                // Quitting is terminal but, unlike the dialog actions, does not mark the splash as
                // interrupted.
                return p1.copy(state = QuitState)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
