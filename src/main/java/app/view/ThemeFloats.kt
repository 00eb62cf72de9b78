package app.view

import android.content.res.Resources
import android.util.TypedValue

/**
 * The float value of the theme attribute [attr]; 0 when the theme lacks it.
 */
fun Resources.Theme.resolveFloatAttribute(attr: Int): Float {
    val value = TypedValue()
    return if (resolveAttribute(attr, value, true)) value.float else 0f
}
