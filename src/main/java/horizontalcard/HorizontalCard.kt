package horizontalcard

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.box.TornadoBox
import app.column.TornadoColumn
import app.compose4.focusable
import app.contract.HorizontalCardStyle
import app.row.TornadoRow
import app.ui.buttonstyle.SecondaryCallToActionStyle
import app.ui.components2.TemplateState

/**
 * The theme's horizontal card style (SecondaryCallToActionStyle builds HorizontalCardStyle), which
 * the cards take when the caller passes none (the TV template factory passes none).
 */
@Composable
private fun themeHorizontalCardStyle(): HorizontalCardStyle =
    SecondaryCallToActionStyle().handle(currentComposer) as HorizontalCardStyle

/**
 * The horizontal card: the slots of HorizontalCardSlot's second family (kinds 2, 3 and 13 to 19):
 * image, progress, badge, first and second picto, title, extra title, details and description.
 */
@Composable
fun HorizontalCard(
    templateState: TemplateState,
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    style: HorizontalCardStyle = themeHorizontalCardStyle(),
) {
    HorizontalCardLayout(
        interactionSource = interactionSource,
        style = style,
        image = { HorizontalCardSlot(style, templateState, 13) },
        progress = { HorizontalCardSlot(style, templateState, 17) },
        badge = { HorizontalCardSlot(style, templateState, 14) },
        picto1 = { HorizontalCardSlot(style, templateState, 16) },
        picto2 = { HorizontalCardSlot(style, templateState, 15) },
        picto3 = {},
        extraHighlight = {},
        title = { HorizontalCardSlot(style, templateState, 18) },
        extraTitle = { HorizontalCardSlot(style, templateState, 19) },
        highlight = {},
        details = { HorizontalCardSlot(style, templateState, 3) },
        description = { HorizontalCardSlot(style, templateState, 2) },
        modifier = modifier,
    )
}

/**
 * The primary horizontal card: the slots of HorizontalCardSlot's first family (kinds 0, 1 and 4
 * to 12): image (a push image when the item has an extra highlight or a third icon), progress,
 * badge, first and third picto, extra highlight, title, extra title, highlight, details and
 * description.
 */
@Composable
fun PrimaryHorizontalCard(
    templateState: TemplateState,
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    style: HorizontalCardStyle = themeHorizontalCardStyle(),
) {
    HorizontalCardLayout(
        interactionSource = interactionSource,
        style = style,
        image = { HorizontalCardSlot(style, templateState, 4) },
        progress = { HorizontalCardSlot(style, templateState, 9) },
        badge = { HorizontalCardSlot(style, templateState, 5) },
        picto1 = { HorizontalCardSlot(style, templateState, 6) },
        picto2 = {},
        picto3 = { HorizontalCardSlot(style, templateState, 7) },
        extraHighlight = { HorizontalCardSlot(style, templateState, 8) },
        title = { HorizontalCardSlot(style, templateState, 10) },
        extraTitle = { HorizontalCardSlot(style, templateState, 11) },
        highlight = { HorizontalCardSlot(style, templateState, 12) },
        details = { HorizontalCardSlot(style, templateState, 1) },
        description = { HorizontalCardSlot(style, templateState, 0) },
        modifier = modifier,
    )
}

/**
 * The horizontal card's layout: in the style's outer row (container B) a 1.77:1 picture box and the
 * info column (container A, centred vertically) take half the width each. The picture box is scaled
 * and bordered by the style while the given interaction source is focused (the template's clickable
 * takes focus through it) and clips
 * the image and the progress (along its bottom edge) to the image shape; over it the overlay box
 * (container D) holds the top row (container G: the badge, then the pictograms in their own row,
 * container E) and the bottom row (container I) with the extra highlight. Kotlin form of the
 * horizontal card in the listed app/tornado/TornadoLayoutContent.kt (a compiled composable body,
 * arity 2); the containers are read from the values the style's builder gives them.
 */
@Composable
fun HorizontalCardLayout(
    interactionSource: MutableInteractionSource,
    style: HorizontalCardStyle,
    image: @Composable () -> Unit,
    progress: @Composable () -> Unit,
    badge: @Composable () -> Unit,
    picto1: @Composable () -> Unit,
    picto2: @Composable () -> Unit,
    picto3: @Composable () -> Unit,
    extraHighlight: @Composable () -> Unit,
    title: @Composable () -> Unit,
    extraTitle: @Composable () -> Unit,
    highlight: @Composable () -> Unit,
    details: @Composable () -> Unit,
    description: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    TornadoRow(style.containerB, modifier) {
        Box(
            modifier = Modifier
                .weight(1f)
                .aspectRatio(1.77f)
                .focusable(
                    scale = { style.focusScale },
                    border = { style.focusBorder },
                    enabled = false,
                    interactionSource = interactionSource,
                ),
        ) {
            Box(modifier = Modifier.fillMaxSize().clip(style.imageShape)) {
                Box(modifier = Modifier.fillMaxSize()) { image() }
                Box(modifier = Modifier.align(Alignment.BottomCenter)) { progress() }
            }
            TornadoBox(style.containerD, Modifier.matchParentSize()) {
                TornadoRow(style.containerG, Modifier.fillMaxWidth().align(Alignment.TopStart)) {
                    badge()
                    TornadoRow(style.containerE) {
                        picto1()
                        picto2()
                        picto3()
                    }
                }
                TornadoRow(style.containerI, Modifier.fillMaxWidth().align(Alignment.BottomEnd)) { extraHighlight() }
            }
        }
        TornadoColumn(style.containerA, Modifier.align(Alignment.CenterVertically).weight(1f)) {
            extraTitle()
            title()
            highlight()
            details()
            description()
        }
    }
}
