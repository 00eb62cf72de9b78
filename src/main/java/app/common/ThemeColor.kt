package app.common

import android.content.res.Resources
import android.util.TypedValue

/**
 * The colour the theme attribute [attr] holds, read into [typedValue]; 0 (transparent) when the
 * attribute is missing or is not a colour (a drawable background, for example).
 */
fun Resources.Theme.getThemeColor(attr: Int, typedValue: TypedValue): Int =
    if (resolveAttribute(attr, typedValue, true) &&
        typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT
    ) typedValue.data else 0
