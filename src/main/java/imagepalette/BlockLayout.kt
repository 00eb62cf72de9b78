package imagepalette

import android.content.Context
import android.net.Uri
import androidx.palette.graphics.Palette
import coil3.imageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The palette of an image: the image is loaded through the app's image loader as a software bitmap (a palette reads its
 * pixels), and the palette is generated off the main thread. An image that cannot be loaded gives no palette.
 */
object BlockLayout {

    suspend fun getPalette(context: Context, uri: Uri): Palette? {
        val request = ImageRequest.Builder(context).data(uri).allowHardware(false).build()
        val image = (context.imageLoader.execute(request) as? SuccessResult)?.image ?: return null
        return withContext(Dispatchers.Default) { Palette.from(image.toBitmap()).generate() }
    }
}
