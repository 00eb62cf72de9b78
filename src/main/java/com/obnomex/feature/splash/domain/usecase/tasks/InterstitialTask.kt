package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import app.cooldown.AdBreakHandle
import command.result.ExecutableCommand
import command.result.Marker
import command.result.SplashTaskResult
import com.obnomex.component.ad.limiter.InterstitialElroZa
import inject.InterstitialConfig
import java.util.Date
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Records an ad break, schedules the next ad opportunity, and always builds a success result.
 */
class InterstitialTask @Inject constructor(
    @InterstitialElroZa private val elroZa: AdBreakHandle,
    private val interstitialConfig: InterstitialConfig
) : ExecutableCommand, Marker {

    override fun execute(): Single<SplashTaskResult> {
        return SingleFromCallable {
            elroZa.recordAdBreak()

            // System.currentTimeMillis() and Date are in milliseconds, so coolDownDuration must be
            // too. For example, 1,000,000 now plus a 300,000 cool-down gives 1,300,000.
            val nextAdDate = Date(System.currentTimeMillis() + interstitialConfig.coolDownDuration())
            elroZa.onApproachingOpportunityStart(nextAdDate)

            SplashTaskResult(
                hasError = false,
                isTimeout = false,
                taskResult = TaskResult.InterstitialResult
            )
        }
    }
}
