/*
 * Converts one SplashState into a LoadSplashTasksUseCase.Update as an RxJava Function, applied by
 * LoadSplashTasksUseCase to each emitted state.
 */
package com.obnomex.feature.splash.domain.usecase

import command.result.SplashState
import io.reactivex.rxjava3.functions.Function
import kotlin.math.roundToInt

class UpdateResultMapper(
    private val useCase: LoadSplashTasksUseCase
) : Function<SplashState, LoadSplashTasksUseCase.Update> {

    override fun apply(t: SplashState): LoadSplashTasksUseCase.Update {
        return useCase.run {
            // Progress is the rounded share of terminated tasks, so 1 of 3 gives 33 and 2 of 3
            // gives 67. A zero total reports 100, which avoids computing 0/0f, whose NaN would
            // make roundToInt throw.
            val progress = if (t.totalTaskCount > 0) (t.terminatedTaskCount / t.totalTaskCount.toFloat() * 100).roundToInt() else 100
            // The state's shouldRequestNotificationPermission feeds the
            // shouldRequestPushNotificationPermission field.
            LoadSplashTasksUseCase.Update(
                progress,
                t.playServicesStatusCode,
                isConsentSet = t.isConsentSet,
                shouldAskMandatorilyExplicitIxviZo = t.shouldAskMandatorilyExplicitIxviZo,
                shouldCompleteAccount = t.shouldCompleteAccount,
                updateInfo = t.updateInfo,
                shouldShowInterstitial = t.shouldShowInterstitial,
                shouldRequestPushNotificationPermission = t.shouldRequestNotificationPermission,
                errorCode = t.errorCode,
                finalTaskStatus = t.finalTaskStatus
            )
        }
    }
}
