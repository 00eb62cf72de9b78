/*
 * Maps the context's configuration orientation to an Orientation value.
 */
package com.obnomex.shared.common.provider

import android.content.Context
import com.obnomex.shared.common.provider.OrientationProvider.Orientation
import javax.inject.Inject

class AndroidOrientationProvider @Inject constructor(context: Context) : OrientationProvider  {
    /**
     * Read once at construction, so later configuration changes are not seen by this instance.
     */
    override val orientation: Orientation = run {
        when (context.resources.configuration.orientation) {
            1 -> Orientation.PORTRAIT
            2 -> Orientation.LANDSCAPE
            else -> Orientation.UNKNOWN
        }
    }
}
