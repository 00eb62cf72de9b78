package app.ui.square

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.image5.loadUriImage

/**
 * The square's image: [uri] cropped to fill the square, clipped to the style's shape. No uri draws
 * nothing (the surface's colour shows).
 */
@Composable
fun ShowImageContent(uri: Uri?, contentDescription: String?, style: SquareStyle) {
    if (uri != null) {
        loadUriImage(
            uri = uri,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize().clip(style.shape),
            contentScale = ContentScale.Crop,
        )
    }
}
