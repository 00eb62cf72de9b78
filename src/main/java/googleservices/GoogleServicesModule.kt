/*
 * Registers a Toothpick module that binds the Google API availability manager interface and the
 * availability-check use-case interface to their implementations, each as a singleton, so
 * injections in the scope share one instance.
 */
package googleservices

import com.obnomex.plugin.google.services.GoogleApiAvailabilityManagerImpl
import com.obnomex.plugin.google.services.IsGoogleApiAvailableUseCaseImpl
import googleservices.GoogleApiAvailabilityManager
import googleservices.IsGoogleApiAvailableUseCase
import toothpick.config.Module

class GoogleServicesModule : Module() {
    init {
        bind(GoogleApiAvailabilityManager::class.java).to(GoogleApiAvailabilityManagerImpl::class.java).singleton()
        bind(IsGoogleApiAvailableUseCase::class.java).to(IsGoogleApiAvailableUseCaseImpl::class.java).singleton()
    }
}
