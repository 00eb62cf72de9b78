package poster

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.box.TornadoBox
import app.column.TornadoColumn
import app.compose4.focusable
import app.row.TornadoRow
import app.ui.poster.PosterStyle

/**
 * The TV poster: a picture box scaled and bordered by the style while the given interaction source
 * is focused (the template's clickable takes focus through it), clipped to the image shape and
 * sized by the image (the image style gives the ratio), with the progress along its bottom edge and
 * an overlay box over it (its top row the badge, then the pictograms in their own row; the centre
 * slot in the middle; the incentives in the bottom row); under it the info column with the texts. The containers are read
 * in the style's declaration order: A the overlay box, B its top row, C the pictogram row, D the
 * centre box, E the bottom row, F the info column, as the layout of TvCard.
 */
@Composable
fun TvPosterTemplate(
    interactionSource: MutableInteractionSource,
    badge: @Composable () -> Unit,
    picto2: @Composable () -> Unit,
    picto1: @Composable () -> Unit,
    center: @Composable () -> Unit,
    progress: @Composable () -> Unit,
    extraTitle: @Composable () -> Unit,
    title: @Composable () -> Unit,
    highlight: @Composable () -> Unit,
    details: @Composable () -> Unit,
    image: @Composable () -> Unit,
    incentives: @Composable () -> Unit,
    modifier: Modifier,
    style: PosterStyle,
) {
    Column(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .focusable(
                    scale = { style.focusScale },
                    border = { style.focusBorder },
                    enabled = false,
                    interactionSource = interactionSource,
                ),
        ) {
            Box(modifier = Modifier.fillMaxWidth().clip(style.imageShape)) {
                image()
                Box(modifier = Modifier.align(Alignment.BottomCenter)) { progress() }
            }
            TornadoBox(style.containerA, Modifier.matchParentSize()) {
                TornadoRow(style.containerB, Modifier.fillMaxWidth().align(Alignment.TopStart)) {
                    badge()
                    TornadoRow(style.containerC) {
                        picto1()
                        picto2()
                    }
                }
                TornadoBox(style.containerD, Modifier.align(Alignment.Center)) { center() }
                TornadoRow(style.containerE, Modifier.fillMaxWidth().align(Alignment.BottomStart)) { incentives() }
            }
        }
        TornadoColumn(style.containerF, Modifier.fillMaxWidth()) {
            extraTitle()
            title()
            highlight()
            details()
        }
    }
}
