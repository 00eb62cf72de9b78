/*
 * Draws a jumbotron image inside the style's shape, optionally on a gradient backdrop and with a
 * call-to-action button, and draws nothing when there is no image URI. The outer box clips to the
 * shape and, only in the large-screen variant, paints a gradient whose top colour is fetched for
 * each image. An inner padded box centres a width-capped, clipped frame that holds the image and
 * the optional button.
 */
package app.calltoaction

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.theme2.ColorStateUtils
import app.ui.compose.CallToAction

@Composable
internal fun JumbotronSquareStyle.showOverlay(
    imageUri: Uri?,
    imageCaption: String?,
    shouldDisplayServiceIcon: Boolean,
    onMoreActionsClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    imageUri?.let { uri ->
        val context = LocalContext.current
        Box(
            modifier
                .clip(shape)
                .then(
                    if (displayLargeScreenVersion) {
                        Modifier
                            .background(
                                Brush.linearGradient(
                                    listOf(
                                        produceState(ColorStateUtils.localColors.current.tertiary, uri) {
                                            value = VibrantColorFetchLambda(context, uri)()
                                        }.value,
                                        ColorStateUtils.localColors.current.tertiary,
                                    ),
                                    start = androidx.compose.ui.geometry.Offset(Float.POSITIVE_INFINITY, 0f),
                                    end = androidx.compose.ui.geometry.Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY),
                                ),
                            )
                    } else {
                        Modifier
                    },
                ),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(modifier = Modifier
                .fillMaxSize()
                .padding(imagePadding), contentAlignment = Alignment.Center) {
                Box(modifier = Modifier
                    .widthIn(max = imageMaxWidth.dp)
                    .clip(shape), contentAlignment = Alignment.TopStart) {
                    UriImage(
                        uri = uri,
                        contentDescription = imageCaption,
                        modifier = Modifier.fillMaxWidth(),
                        placeholderPainter = ColorPainter(ColorStateUtils.localColors.current.highlight),
                        contentScale = ContentScale.Crop,
                    )
                    if (shouldDisplayServiceIcon) {
                        CallToAction(
                            onMoreActionsClick = onMoreActionsClick,
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(16.dp),
                        )
                    }
                }
            }
        }
    }
}
