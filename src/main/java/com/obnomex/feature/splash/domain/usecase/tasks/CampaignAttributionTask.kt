package com.obnomex.feature.splash.domain.usecase.tasks

import Hs.o_2
import Hs.r_2
import Hs.w_2
import com.obnomex.component.google.services.GoogleApiAvailabilityManager
import com.obnomex.feature.splash.StartupTaggingPlan
import com.obnomex.feature.splash.domain.usecase.GetInstallReferrerUrlUseCase
import command.result.ExecutableCommand
import command.result.SplashTaskResult
import javax.inject.Inject
import io.reactivex.rxjava3.core.Single

/**
 * Splash task that reads the install referrer URL, but only when Google Play services are
 * available.
 */
class CampaignAttributionTask @Inject constructor(
    @JvmField val googleApiAvailabilityManager: GoogleApiAvailabilityManager,
    @JvmField val getInstallReferrerUrlUseCase: GetInstallReferrerUrlUseCase,
    @JvmField val taggingPlan: StartupTaggingPlan,
) : ExecutableCommand {
    override fun execute(): Single {
        val googlePlayServicesAvailability = r_2 {
            Single.e(googleApiAvailabilityManager.areGooglePlayServicesAvailable())
        }
        val attribution = o_2(googlePlayServicesAvailability) { isGooglePlayServiceAvailable ->
            val url = if (isGooglePlayServiceAvailable) {
                // This call blocks. An empty referrer becomes null and is not tracked, so the
                // result carries either a non-empty URL or null.
                getInstallReferrerUrlUseCase.getInstallReferrerBlocking()
                    .takeIf { it.isNotEmpty() }
                    ?.also { taggingPlan.trackInstallReferrerUrl(it) }
            } else {
                null
            }
            Single.e(
                SplashTaskResult(
                    true,
                    true,
                    CampaignAttributionTaskResult(url),
                ),
            )
        }
        // The fallback also yields a null URL, the same result as when Play services are missing.
        return w_2(
            attribution,
            { SplashTaskResult(true, true, CampaignAttributionTaskResult(null)) },
            null,
        )
    }
}
