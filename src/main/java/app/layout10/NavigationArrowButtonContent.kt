/*
 * Draws a navigation arrow icon on a filled circle. Both the circle's color and the icon's tint
 * are looked up from the style's colors for the current button state, so the arrow restyles when
 * that state changes.
 */
package app.layout10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.atom.DrawableIcons.themedIcon as Icon
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

class NavigationArrowButtonContent(
    private val navigationArrowStyle: NavigationArrowStyle,
    private val buttonState: BasicButtonState,
    private val iconResId: Int,
) {

    @Composable
    operator fun invoke(receiver: BoxScope) {
        // The background comes before padding, so the circle spans the icon plus padding on every
        // side. For example, iconSize 24dp with padding 8dp gives a 40dp circle around a 24dp
        // icon.
        val arrowModifier = Modifier
            .background(
                navigationArrowStyle.colors.backgroundFor(buttonState).value,
                CircleShape,
            )
            .padding(navigationArrowStyle.padding)
            .size(navigationArrowStyle.iconSize)
        // The content description is the fixed text "Navigation Arrow", whatever the icon resource
        // is.
        Icon(
            iconResId,
            "Navigation Arrow",
            arrowModifier,
            navigationArrowStyle.colors.contentFor(buttonState).value,
        )
    }
}
