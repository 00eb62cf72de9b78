/*
 * Reads the install referrer when Google Play services are available and wraps it in a
 * CampaignAttributionTaskResult with both flags true. Availability is checked in a callable at
 * subscription, the referrer is then fetched blocking on the same thread, and an error in either
 * step yields a result with a null URL.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import io.reactivex.rxjava3.internal.operators.single.SingleFlatMap
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.internal.operators.single.SingleOnErrorReturn
import googleservices.GoogleApiAvailabilityManager
import startup.StartupTaggingPlan
import com.obnomex.feature.splash.domain.usecase.GetInstallReferrerUrlUseCase
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

class CampaignAttributionTask @Inject constructor(
    @JvmField val googleApiAvailabilityManager: GoogleApiAvailabilityManager,
    @JvmField val getInstallReferrerUrlUseCase: GetInstallReferrerUrlUseCase,
    @JvmField val taggingPlan: StartupTaggingPlan,
) : ExecutableCommand {
    override fun execute(): Single<*> {
        val googlePlayServicesAvailability = SingleFromCallable {
            googleApiAvailabilityManager.areGooglePlayServicesAvailable()
        }
        val attribution = SingleFlatMap(googlePlayServicesAvailability) { isGooglePlayServiceAvailable ->
            val url = if (isGooglePlayServiceAvailable) {
                // Only a non-empty referrer is tracked and kept; an empty one becomes null, the
                // same as when services are unavailable.
                getInstallReferrerUrlUseCase.getInstallReferrerBlocking()
                    .takeIf { it.isNotEmpty() }
                    ?.also { taggingPlan.trackReferrer(it) }
            } else {
                // Without Play services the referrer is not requested at all and nothing is
                // tracked.
                null
            }
            Single.just(
                SplashTaskResult(
                    true,
                    true,
                    CampaignAttributionTaskResult(url),
                ),
            )
        }
        // Covers failures from the availability check, the referrer fetch or the tracking call,
        // and gives the same null-URL result as the no-services path.
        return SingleOnErrorReturn(
            attribution,
            { SplashTaskResult(true, true, CampaignAttributionTaskResult(null)) },
            null,
        )
    }
}
