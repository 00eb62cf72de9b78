package themes

import android.content.res.Resources
import android.util.TypedValue
import app.common.resolveColorAttribute

/**
 * The theme's background colour (android:colorBackground).
 */
fun Resources.Theme.getBackgroundColor(): Int =
    resolveColorAttribute(android.R.attr.colorBackground, TypedValue())

/**
 * The colour that the player controls' scrim fades in to. No theme attribute names it, so it is
 * read as the theme's background colour (android:colorBackground), which the scrim ends in.
 */
fun Resources.Theme.getGradientColor(): Int =
    resolveColorAttribute(android.R.attr.colorBackground, TypedValue())
