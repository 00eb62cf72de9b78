package googleservices

import android.content.Context

/**
 * Tells whether Google Play services can be used on this device.
 */
interface GoogleApiAvailabilityManager {
    fun areGooglePlayServicesAvailable(): Boolean

    /** The ConnectionResult status code of Google Play services, SUCCESS when usable. */
    fun checkGooglePlayServicesAvailability(context: Context): Int
}
