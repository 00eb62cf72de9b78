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

/**
 * The three colours of the replay-only end screen's mirrored gradient (edges 1, middle 3). No theme
 * attribute names them, so each is read as the theme's background colour (android:colorBackground):
 * the end screen is drawn on the plain background.
 */
fun resolvePlayerReplayFinalColor1(theme: Resources.Theme): Int = theme.resolveBackgroundColor()

fun resolvePlayerReplayFinalColor2(theme: Resources.Theme): Int = theme.resolveBackgroundColor()

fun resolvePlayerReplayFinalColor3(theme: Resources.Theme): Int = theme.resolveBackgroundColor()
