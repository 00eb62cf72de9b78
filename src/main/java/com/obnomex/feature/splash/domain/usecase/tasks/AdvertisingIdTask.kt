/*
 * Runs a blocking advertising-ID request as a splash step and emits one SplashTaskResult with both
 * flags true, carrying either whether the ID changed or the caught throwable. The work sits inside
 * Single.defer, so nothing runs until subscription and each new subscription repeats the request
 * on the subscribing thread.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import advertisingid.AdvertisingIdConsumer
import advertisingid.AdvertisingIdSource
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import javax.inject.Inject
import com.obnomex.utils.logging.StackTraceTaggingPlan
import io.reactivex.rxjava3.core.Single

class AdvertisingIdTask @Inject constructor(
    @JvmField val advertisingIdSource: AdvertisingIdSource,
    @JvmField val advertisingIdConsumer: AdvertisingIdConsumer,
    @JvmField val stackTraceTaggingPlan: StackTraceTaggingPlan,
) : ExecutableCommand {
    override fun execute(): Single<*> =
        Single.defer {
            try {
                // The consumer is notified only when the blocking request returns true, but the
                // result below is built either way and reads didIdChange after the request.
                if (advertisingIdSource.requestBlockingAdvertisingIdForResult()) {
                    advertisingIdConsumer.onAdvertisingIdRetrieved(advertisingIdSource)
                }

                Single.just(
                    SplashTaskResult(
                        true,
                        true,
                        AdvertisingIdTaskResult(advertisingIdSource.didIdChange),
                    ),
                )
            } catch (throwable: Throwable) {
                // The failure is reported and then folded into the payload, so subscribers receive
                // a normal result instead of an error signal.
                stackTraceTaggingPlan.trackException(throwable)
                Single.just(
                    SplashTaskResult(
                        true,
                        true,
                        AdvertisingIdTaskResult(throwable = throwable),
                    ),
                )
            }
        }
}
