package app.common

import android.content.res.Resources
import android.util.TypedValue

/**
 * The colour that the theme attribute [attr] resolves to; [typedValue] receives the resolution.
 * An attribute pointing at a colour resource (a selector, for example) gives that resource's colour.
 */
fun Resources.Theme.resolveColorAttribute(attr: Int, typedValue: TypedValue): Int {
    resolveAttribute(attr, typedValue, true)
    return if (typedValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        typedValue.data
    } else {
        resources.getColor(typedValue.resourceId, this)
    }
}

/**
 * The theme's background colour (android:colorBackground).
 */
fun Resources.Theme.resolveBackgroundColor(): Int =
    resolveColorAttribute(android.R.attr.colorBackground, TypedValue())

/**
 * The theme's default text colour (android:textColorPrimary).
 */
fun Resources.Theme.resolveDefaultTextColor(): Int =
    resolveColorAttribute(android.R.attr.textColorPrimary, TypedValue())
