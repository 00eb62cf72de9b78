/*
 * Draws the gender selector's animated icon, choosing one of two animation states from selected
 * and sizing it in dp from size. In Compose previews, a static placeholder is drawn instead of the
 * themed icon.
 */
package gender.selector

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource

import j.e_2

import app.atom.AnimatedIcon
import app.atom.AnimatedIconState
import app.atom.PainterImages
import app.dialog2.resolveAttributeResourceId
import app.resources3.DrawableIds
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.Dp

@Composable
internal fun IconButtonContent(selected: Boolean, size: Float) {
    // True in tooling previews, where theme attributes and context resources may not resolve.
    if (LocalInspectionMode.current) {
        PainterImages.painterImage(
            painterResource(DrawableIds.ic_tooling_placeholder),
            null
        )
    } else {
        val context = LocalContext.current
        // Drawable resource taken from a theme attribute.
        val drawableContent = resolveAttributeResourceId(2130968657)
            .let {
                // The remember has no keys, so the drawable is loaded once for this call site.
                // Later theme changes do not reload it.
                remember { e_2.g(context, it, context.theme) }
            }

        when (drawableContent) {
            // When no drawable is resolved, nothing is drawn.
            null -> Unit // empty
            else -> AnimatedIcon(
                imageId = drawableContent,
                state = if (selected) {
                    // The selected flag picks between two animation states.
                    AnimatedIconState(2130970421)
                } else {
                    AnimatedIconState(2130970423)
                },
                modifier = Modifier.size(Dp(size))
            )
        }
    }
}
