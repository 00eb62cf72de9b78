/*
 * Draws one card as two stacked pieces inside a column: a surface that reacts to clicks and focus
 * and holds the card's image content, then a footer stretched to the full width. The constructor
 * only captures the style, the shared interaction source, the click callback and the slot
 * composables; each composition forwards them, wrapping the surface slots in CardImageContent and
 * the footer slot in MultiplexFunction number 0 so it renders through the plain-composable branch.
 * One interactionSource feeds the clickable modifier, focusClickable and CardImageContent, so all
 * three see the same press and focus state.
 */
package layout.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.contract.HorizontalCardStyle
import content.CardImageContent
import footer.CardFooter
import modifier.focusClickable
import surface.CardSurface

/**
 * Content of the card's TornadoColumn: a clickable surface followed by a full-width footer.
 */
class TornadoColumnContent(
    val style: HorizontalCardStyle,
    val interactionSource: MutableInteractionSource,
    val onClick: () -> Unit,
    val title: ComposableLambda,
    val subtitle: ComposableLambda,
    val description: ComposableLambda,
    val badge: (Composer, Int) -> Unit,
    val logo: (Composer, Int) -> Unit,
    val icon: (Composer, Int) -> Unit,
    val labels: ComposableLambda,
    val metadata: ComposableLambda,
    val progress: ComposableLambda,
    val actions: ComposableLambda,
    val overlay: ComposableLambda,
    val startDecoration: (Composer, Int) -> Unit,
    val endDecoration: (Composer, Int) -> Unit,
    val footer: (Composer, Int) -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {

    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: the group can be skipped.
        if (changed and 0x11 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // clickable is given a null indication, and onClick is registered both there and
            // through focusClickable, so either path can start it.
            CardSurface(
                style.surfaceStyle,
                Modifier.clickable(interactionSource, null, onClick = onClick)
                    .focusClickable(onClick, interactionSource, composer, 3120),
                composableLambda(
                    composer,
                    -596412113,
                    true,
                    CardImageContent(
                        interactionSource,
                        style,
                        title,
                        subtitle,
                        description,
                        badge,
                        logo,
                        icon,
                        labels,
                        metadata,
                        progress,
                        actions,
                        overlay,
                        startDecoration,
                        endDecoration,
                    ),
                ),
                composer,
                384,
                0,
            )
            // The footer slot is wrapped on each composition rather than stored, and it is emitted
            // after the surface, so it sits below it in the column.
            CardFooter(
                style.footerStyle,
                Modifier.fillMaxWidth(1.0f),
                composableLambda(composer, 2127060801, true, MultiplexFunction(footer, 0)),
                composer,
                432,
                0,
            )
        }
    }
}
