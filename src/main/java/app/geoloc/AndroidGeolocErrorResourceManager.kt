package app.geoloc

import android.content.Context
import com.obnomex.shared.common.feature.catalog.GeolocErrorResourceManager
import javax.inject.Inject

/**
 * The geolocation error screen's labels, read from the app's context.
 */
class AndroidGeolocErrorResourceManager @Inject constructor(
    override val context: Context,
) : GeolocErrorResourceManager
