/*
 * Reads the advertising id from Google Play services, keeps the last value, and flags whether each
 * new read differs from it.
 */
package com.obnomex.plugin.advertisingid.google.data

import advertisingid.AdvertisingIdSource
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import javax.inject.Inject

class GoogleAdvertisingIdSource @Inject constructor(val context: Context) :
    AdvertisingIdSource {

    var advertisingId: String? = null
        private set

    override var didIdChange: Boolean = false
        private set

    /**
     * Blocks on Google Play services; a limited-tracking id counts as none.
     */
    override fun requestBlockingAdvertisingIdForResult(): Boolean {
        val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
        val id = info.id?.takeUnless { info.isLimitAdTrackingEnabled }
        // The first read compares against null, so a first non-null id counts as a change.
        didIdChange = id != advertisingId
        advertisingId = id
        return id != null
    }
}
