/*
 * Reports to New Relic, as a string attribute, whether Google Play services are usable on the
 * device. The Android context needed for that check is reached through the tagging plan's
 * availability use case and its manager.
 */
package analytics.newrelic

import com.obnomex.plugin.google.services.GoogleApiAvailabilityManagerImpl
import com.obnomex.plugin.google.services.IsGoogleApiAvailableUseCaseImpl
import com.obnomex.plugin.newrelic.analytics.NewRelicTaggingPlan
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.newrelic.agent.android.NewRelic

class NewRelicAttributesSetter(private val taggingPlan: NewRelicTaggingPlan) {
    suspend operator fun invoke() {
        // Both casts throw ClassCastException unless the plan holds
        // IsGoogleApiAvailableUseCaseImpl with a GoogleApiAvailabilityManagerImpl.
        val googleApiAvailabilityManager =
            (taggingPlan.isGoogleApiAvailableUseCase as IsGoogleApiAvailableUseCaseImpl)
                .googleApiAvailabilityManager as GoogleApiAvailabilityManagerImpl
        // Any result other than SUCCESS, such as services missing or older than the required
        // version, gives false.
        val isPlayServicesAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            googleApiAvailabilityManager.context,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE,
        ) == ConnectionResult.SUCCESS
        val attributes = listOf(
            "playServicesAvailable" to isPlayServicesAvailable.toString()
        )
        // Values are sent as text, so the attribute reads "true" or "false".
        attributes.forEach { (key, value) -> NewRelic.setAttribute(key, value) }
    }
}
