package tvcard

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.box.TornadoBox
import app.column.TornadoColumn
import app.compose4.focusable
import app.row.TornadoRow
import app.ui.card.CardStyle

/**
 * The TV card: a 1.77:1 picture box scaled and bordered by the style while the given interaction
 * source is focused (the template's clickable takes focus through that source; the box adds no
 * focus target of its own) and clipped to the image shape, with the image filling it, the
 * progress along its bottom edge and an overlay box over it (badge and pictograms in its top row,
 * the centre slot in the middle, the incentives at its bottom end, 4 dp off the edge); under the box
 * the info column with the texts and the two trailing slots. Kotlin form of the vertical card in the
 * listed app/tornado/TornadoLayoutContent.kt (a compiled composable body, arity 0); the containers
 * are read in the style's declaration order: A the info column, B the overlay box, C its top row.
 */
@Composable
fun TvCard(
    interactionSource: MutableInteractionSource,
    badge: @Composable () -> Unit,
    picto2: @Composable () -> Unit,
    center: @Composable () -> Unit,
    picto1: @Composable () -> Unit,
    progress: @Composable () -> Unit,
    extraTitle: @Composable () -> Unit,
    title: @Composable () -> Unit,
    highlight: @Composable () -> Unit,
    details: @Composable () -> Unit,
    image: @Composable () -> Unit,
    downloadToGo: @Composable () -> Unit,
    incentives: @Composable () -> Unit,
    moreActions: @Composable () -> Unit,
    modifier: Modifier,
    style: CardStyle,
) {
    Column(modifier = modifier) {
        // The focus effects go on the whole picture box, so the overlay scales with the picture;
        // the clip keeps the image and the progress inside the image shape.
        Box(
            modifier = Modifier
                .fillMaxWidth()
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
                // Declared after the image, so the progress draws over its bottom edge.
                Box(modifier = Modifier.align(Alignment.BottomCenter)) { progress() }
            }
            TornadoBox(style.containerB, Modifier.fillMaxSize()) {
                TornadoRow(style.containerC, Modifier.fillMaxWidth().align(Alignment.TopStart)) {
                    badge()
                    picto1()
                    picto2()
                }
                Box(modifier = Modifier.align(Alignment.Center)) { center() }
                Box(modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 4.dp)) { incentives() }
            }
        }
        // Outside the picture box, so the focus effects and the ratio do not apply to the texts.
        TornadoColumn(style.containerA, Modifier.fillMaxWidth()) {
            extraTitle()
            title()
            highlight()
            details()
            downloadToGo()
            moreActions()
        }
    }
}
