/*
 * Waits for the config to become ready through a suspend use case, bounded by a timeout, and
 * reports the outcome as a splash result. Success gives both flags true. A timeout or an error is
 * logged and gives both flags false, so subscribers see a failed step rather than a Single error.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.completable.CompletableTimeout
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.rx3.rxCompletable
import com.obnomex.component.config.domain.loader.usecase.EnsureConfigIsReadyRxUseCase
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import java.util.Objects
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.obnomex.utils.logging.StackTraceTaggingPlan
import io.reactivex.rxjava3.core.Single

class ConfigTask @Inject constructor(
    @JvmField val ensureConfigIsReady: EnsureConfigIsReadyRxUseCase,
    @JvmField val stackTraceTaggingPlan: StackTraceTaggingPlan,
) : ExecutableCommand {

    override fun execute(): Single<*> {
        // The coroutine starts only on subscription, and disposing the Completable cancels it.
        val configReady = rxCompletable(EmptyCoroutineContext) { ensureConfigIsReady() }
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()
        Objects.requireNonNull(unit, "unit is null")
        Objects.requireNonNull(scheduler, "scheduler is null")
        // If config is not ready within CONFIG_TIMEOUT milliseconds, the null fallback source
        // makes the timeout end in a TimeoutException error.
        val result = CompletableTimeout(configReady, CONFIG_TIMEOUT, unit, scheduler, null)
            .toSingleDefault(SplashTaskResult(true, true))
        // Both timeouts and use-case errors arrive here; the tracker gets the throwable with an
        // empty map.
        return SingleOnErrorReturn(result, { throwable ->
            stackTraceTaggingPlan.trackError(throwable, emptyMap())
            SplashTaskResult(false, false)
        }, null)
    }

    companion object {
        /**
         * Read in milliseconds, so 30_000 allows thirty seconds.
         */
        private const val CONFIG_TIMEOUT = 30_000L
    }
}
