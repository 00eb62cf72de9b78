/*
 * Opens the private shared preferences file named by brightnessPreferenceName once, when the class
 * is constructed; the returned instance is not kept.
 */
package com.obnomex.feature.player.data.settings

import android.content.Context
import javax.inject.Inject
import preferences.brightnessPreferenceName

class BrightnessPreferencesImpl @Inject constructor(
    context: Context,
) {

    init {
        context.getSharedPreferences(
            /* name = */ context.brightnessPreferenceName(),
            /* mode = */ Context.MODE_PRIVATE,
        )
    }
}
