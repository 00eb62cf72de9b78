/*
 * Reports whether Google Play services can be used on this device by asking GoogleApiAvailability
 * with a Context and comparing its status code to ConnectionResult.SUCCESS.
 */
package com.obnomex.plugin.google.services

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import googleservices.GoogleApiAvailabilityManager
import javax.inject.Inject

/**
 * Asks Google Play services about themselves, with the injected Context.
 */
class GoogleApiAvailabilityManagerImpl @Inject constructor(val context: Context) : GoogleApiAvailabilityManager {

    /**
     * Uses the injected context; any status other than SUCCESS yields false.
     */
    override fun areGooglePlayServicesAvailable(): Boolean =
        checkGooglePlayServicesAvailability(context) == ConnectionResult.SUCCESS

    /**
     * Returns the raw status code for the context passed in, which need not be the injected one.
     */
    override fun checkGooglePlayServicesAvailability(context: Context): Int =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
}
