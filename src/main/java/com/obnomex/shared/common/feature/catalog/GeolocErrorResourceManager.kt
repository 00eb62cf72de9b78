package com.obnomex.shared.common.feature.catalog

import android.content.Context

/**
 * Gives the geolocation error screen the context its labels are read from.
 */
interface GeolocErrorResourceManager {
    val context: Context
}
