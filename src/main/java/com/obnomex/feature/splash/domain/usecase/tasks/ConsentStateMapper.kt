/*
 * Maps a consent state to a splash result in which only a Decided state succeeds and lets children
 * run, with the same flag as payload.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import app.consent5.ConsentState
import command.result.SplashTaskResult
import io.reactivex.rxjava3.functions.Function

object ConsentStateMapper : Function<ConsentState, SplashTaskResult> {
    override fun apply(deviceConsentState: ConsentState): SplashTaskResult {
        val isDecided = deviceConsentState is ConsentState.Decided
        return SplashTaskResult(isDecided, isDecided, TaskResultPayload.DeviceConsent(isDecided))
    }
}
