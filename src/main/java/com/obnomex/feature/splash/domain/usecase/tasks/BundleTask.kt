/*
 * Refreshes the bundle synchronously when the returned Single is subscribed and emits a
 * BundleTaskResult with both flags true, attaching the caught throwable when the refresh fails.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.component.bundle.repository.BundleRepository
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import javax.inject.Inject
import com.obnomex.utils.logging.StackTraceTaggingPlan
import io.reactivex.rxjava3.core.Single

class BundleTask @Inject constructor(
    @JvmField val bundleRepository: BundleRepository,
    @JvmField val stackTraceTaggingPlan: StackTraceTaggingPlan,
) : ExecutableCommand {
    override fun execute(): Single<*> =
        Single.defer {
            try {
                // Runs on whichever thread subscribes, since defer adds no scheduler.
                bundleRepository.refreshBundle()
                Single.just(SplashTaskResult(true, true, BundleTaskResult()))
            } catch (throwable: Throwable) {
                // The failure is logged, then carried in the result instead of being signalled as
                // an error.
                stackTraceTaggingPlan.trackException(throwable)
                Single.just(SplashTaskResult(true, true, BundleTaskResult(throwable)))
            }
        }
}
