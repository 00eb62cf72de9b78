/*
 * Renders a scrubbing preview. It loads a storyboard sprite strip with Coil, cuts out the 200x112
 * frame that matches the playback progress, and shows it above a time code label. Once the load
 * succeeds, the frame appears and the label is lifted by marginBottomTimeCode. Until then, or on
 * failure, only the label shows.
 */
package app.storyboard

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil3.SingletonImageLoader
import coil3.compose.AsyncImagePainter
import coil3.compose.rememberAsyncImagePainter
import coil3.request.ImageRequest
import coil3.request.allowHardware
import size.Size
import coil3.toBitmap
import app.atom.StyledText
import kotlin.math.min
import kotlin.math.roundToInt
import ui.color.LocalTornadoColors

@Composable
fun StoryboardThumbnail(
    modifier: Modifier = Modifier,
    image: Uri,
    style: StoryboardStyle,
    progress: Float,
    timeCode: String?
) = Box(
    modifier = modifier.padding(bottom = style.marginBottomStoryboard),
    contentAlignment = Alignment.TopCenter
) {
    val context = LocalContext.current
    // Hardware bitmaps are disabled and the original size is kept, so that createBitmap can crop
    // the decoded strip at real pixel offsets.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context)
            .data(image)
            .allowHardware(false)
            .size(Size.ORIGINAL)
            .build(),
        imageLoader = SingletonImageLoader.get(context)
    )
    // Collecting the painter state recomposes the box when the load reaches success or error.
    val state = painter.state.collectAsState()
    val timeCodeBottomPadding =
        if (state.value is AsyncImagePainter.State.Success) style.marginBottomTimeCode else 0.dp
    val currentState = state.value
    if (currentState is AsyncImagePainter.State.Success) {
        // The storyboard is a horizontal strip of 200x112 thumbnails
        val sprites = currentState.result.image.toBitmap()
        // A strip shorter or narrower than one thumbnail is skipped, leaving only the time code.
        if (112 <= sprites.height && 200 <= sprites.width) {
            val thumbnailCount = sprites.width / 200
            // For example, a 2000-pixel strip holds 10 frames, and progress 0.47 rounds 4.7 to
            // index 5; negative progress clamps to 0.
            val index = (thumbnailCount * progress).roundToInt().coerceAtLeast(0)
            // The offset is capped at the last frame's start, so index 10 crops from 1800, not
            // 2000.
            val thumbnail = Bitmap.createBitmap(
                sprites,
                min(200 * index, sprites.width - 200),
                0,
                200,
                112
            )
            Image(
                bitmap = thumbnail.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .height(style.heightThumbnail)
                    .aspectRatio(16f / 9f)
                    .border(BorderStroke(style.borderThumbnail, LocalTornadoColors.current.border))
            )
        }
    }
    // A null time code shows 00:00; the outer padding lifts the label, and the inner padding
    // spaces the text inside its background.
    StyledText(
        text = timeCode ?: "00:00",
        style = style.textStyle,
        modifier = Modifier
            .padding(bottom = timeCodeBottomPadding)
            .background(style.textBackgroundColor, style.shape)
            .align(Alignment.BottomEnd)
            .padding(
                horizontal = style.marginHorizontalTimeCode,
                vertical = style.marginVerticalTimeCode))
}
