package themes

import android.content.res.Resources
import app.common.resolveBackgroundColor

/**
 * The theme's background colour (android:colorBackground), as app.common reads it.
 */
fun Resources.Theme.getBackgroundColor(): Int = resolveBackgroundColor()

/**
 * The colour that the player controls' scrim fades in to. No theme attribute names it, so it is
 * read as the theme's background colour (android:colorBackground), which the scrim ends in.
 */
fun Resources.Theme.getGradientColor(): Int = resolveBackgroundColor()
