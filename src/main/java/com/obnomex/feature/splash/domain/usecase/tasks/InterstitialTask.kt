package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import app.cooldown.AdBreakHandle
import command.result.ExecutableCommand
import command.result.Marker
import command.result.SplashTaskResult
import com.obnomex.component.ad.limiter.InterstitialElroZa
import com.obnomex.feature.splash.inject.SplashModule
import interstitial.AppLaunchInterstitialConfig as InterstitialConfig
import java.time.Duration
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Shows the app-launch interstitial when the config turns it on and the limiter allows it; the task
 * then fails and blocks its children until the interstitial is done.
 */
class InterstitialTask @Inject constructor(
    @InterstitialElroZa val elroZa: AdBreakHandle,
    val interstitialConfig: InterstitialConfig
) : ExecutableCommand, Marker {

    override fun execute(): Single<SplashTaskResult> {
        return SingleFromCallable {
            val config = (interstitialConfig as SplashModule.ApplaunchInterstitialConfig).config
            // Only the exact string "1" enables the interstitial. "0", "true" or any other value
            // disables it.
            val interstitialOn = config.getString("interstitialOn") == "1"
            val allowed = elroZa.isWithin(Duration.ZERO)
            val showInterstitial = interstitialOn && allowed
            // The flags are the inverse of showInterstitial.
            SplashTaskResult(!showInterstitial, !showInterstitial, TaskResultPayload.Interstitial(showInterstitial))
        }
    }
}
