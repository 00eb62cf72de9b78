/*
 * Draws the sleep timer icon, with one flag choosing both drawable and tint: the focused drawable
 * in the theme's secondary color when true, the plain drawable in primary otherwise.
 */
package ui.tvcontrols

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.atom.themedIcon
import app.theme2.ColorStateUtils
import app.ui.compose.IconButtonScope

internal class IconButtonTimerIcon(private val flag: Boolean) {
    @Composable
    operator fun invoke(scope: IconButtonScope) {
        // The same description is used for both icon variants.
        val description = stringResource(R.string.sleep_timer)
        val iconId = if (flag) {
            R.drawable.ic_timerfocused
        } else {
            R.drawable.ic_timer
        }
        val tint = if (flag) {
            ColorStateUtils.localColors.current.secondary
        } else {
            ColorStateUtils.localColors.current.primary
        }
        themedIcon(
            iconId = iconId,
            contentDescription = description,
            tintColor = tint,
        )
    }

}
