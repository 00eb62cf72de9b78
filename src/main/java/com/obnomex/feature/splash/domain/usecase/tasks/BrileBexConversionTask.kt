/*
 * Runs as a splash step that swaps the stored URL for its converted form before the splash
 * continues. With no stored URL nothing is converted. Each run that completes succeeds and lets
 * children run. If the coroutine body throws, the stored URL is cleared, and the error still
 * reaches the subscriber.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import command.result.ExecutableCommand
import command.result.SplashTaskResult
import app.core2.getOrNull
import com.obnomex.component.brilebex.domain.BrileBexUrlStore
import com.obnomex.component.brilebex.domain.usecase.ConvertBrileBexUrlUseCase
import com.obnomex.utils.logging.StackTraceTaggingPlan
import deeplink2.DeepLinkConfig
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject
import kotlinx.coroutines.rx3.rxSingle

class BrileBexConversionTask @Inject constructor(
    private val convertBrileBexUrl: ConvertBrileBexUrlUseCase,
    private val brileBexUrlStore: BrileBexUrlStore,
    private val deepLinkConfig: DeepLinkConfig,
    private val stackTraceTaggingPlan: StackTraceTaggingPlan
) : ExecutableCommand {
    override fun execute(): Single<SplashTaskResult> {
        return io.reactivex.rxjava3.internal.operators.single.SingleDoOnError(
            rxSingle {
                // Read once so that the null check and the conversion use the same value.
                val storedUrl = brileBexUrlStore.url
                if (storedUrl != null) {
                    // The converted value replaces the stored URL; a failed conversion clears it.
                    brileBexUrlStore.url = convertBrileBexUrl.convertUrl(storedUrl).getOrNull()
                }
                SplashTaskResult(canExecuteChildrenTasks = true, succeeded = true)
            }
        ) {
            // Runs only on error, before the error is passed downstream, so no stale URL outlives
            // a failed run.
            brileBexUrlStore.url = null
        }
    }
}
