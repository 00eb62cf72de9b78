/*
 * Exposes Play services availability as a callable use case that asks the injected
 * GoogleApiAvailabilityManager again on every call, with nothing cached.
 */
package com.obnomex.plugin.google.services

import googleservices.GoogleApiAvailabilityManager
import googleservices.IsGoogleApiAvailableUseCase
import javax.inject.Inject

class IsGoogleApiAvailableUseCaseImpl @Inject constructor(val googleApiAvailabilityManager: GoogleApiAvailabilityManager) :
    IsGoogleApiAvailableUseCase {

    override fun invoke(): Boolean = googleApiAvailabilityManager.areGooglePlayServicesAvailable()
}
