package preferences

import android.content.Context

/**
 * The name of the shared-preferences file that keeps the player's brightness setting, one file per
 * app package.
 */
fun Context.brightnessPreferenceName(): String = "${packageName}_brightness"
