package app.layout10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.components.Icon
import com.obnomex.tornado.compose.molecule.basicbutton.BasicButtonState

class NavigationArrowButtonContent(
    private val navigationArrowStyle: NavigationArrowStyle,
    private val buttonState: BasicButtonState,
    private val iconResId: Int,
) : Function3<E.w_2, Composer, Int, Unit> {

    override operator fun invoke(
        receiver: E.w_2,
        composer: Composer,
        changed: Int,
    ): Unit {
        // Skipping is allowed only when bits 0x11 of changed equal 16 and the composer is
        // skipping. Otherwise the arrow is drawn again.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Padding comes after the background and size comes last, so the circle spans the icon
        // plus padding. A 24dp icon with 8dp padding gives a 40dp circle.
        val arrowModifier = Modifier
            .background(
                navigationArrowStyle.colors.backgroundFor(buttonState, composer).value,
                CircleShape,
            )
            .padding(navigationArrowStyle.padding)
            .size(navigationArrowStyle.iconSize)
        Icon(
            iconResId,
            "Navigation Arrow",
            arrowModifier,
            navigationArrowStyle.colors.contentFor(buttonState, composer).value,
            null,
            composer,
            48,
            16,
        )
    }
}
