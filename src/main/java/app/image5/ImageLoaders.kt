/*
 * Renders an ImageSource in Compose by branching on its subtype. Local drawables and resources are
 * painted directly with Image. Both remote kinds end in loadUriImage, which builds a Coil
 * ImageRequest and hands it to AsyncImage. A RemoteImageId first passes through loadPathImage,
 * which turns the key into a Uri with ImageLocator.keyToUri and remembers the result per path. A
 * RemoteImageUri is parsed straight into a Uri. Every branch passes the caller's modifier and
 * contentScale through unchanged, and remote loads also attach requestExtra to the request's
 * extras.
 */
package app.image5

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import app.image5.ImageSource
import painter.DrawablePainter
import coil3.compose.AsyncImage
import coil3.imageLoader
import coil3.request.ImageRequest
import app.image5.ImageCropDefaults.defaultStyle as imageRequestExtraKey

/**
 * Composable para mostrar una imagen según su fuente: identificador remoto, URI remota,
 * drawable o recurso local.
 *
 * @param imageType Define la fuente de la imagen a mostrar.
 * @param modifier Modificador de Compose aplicado al Composable de la imagen.
 * @param contentScale Modo de escalado de la imagen (por defecto: `ContentScale.Fit`).
 */
@Composable
fun ImageContent(
    imageType: ImageSource,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    // The when is exhaustive over the sealed ImageSource, so adding a subtype stops this from
    // compiling until a matching branch is added.
    when (imageType) {
        is ImageSource.RemoteImageId -> {
            // Only the id, description, modifier and scale are forwarded, so alignment, alpha,
            // filter quality and requestExtra keep loadPathImage's defaults.
            loadPathImage(
                imageType.imageId,
                imageType.contentDescription,
                modifier,
                contentScale = contentScale
            )
        }

        is ImageSource.RemoteImageUri -> {
            // Uri.parse does not validate the string, so a malformed uri still yields a Uri and
            // fails only when the load is attempted.
            loadUriImage(
                Uri.parse(imageType.uri),
                imageType.contentDescription,
                modifier,
                contentScale = contentScale
            )
        }

        is ImageSource.ImageDrawable -> {
            // The drawable is wrapped in DrawablePainter and drawn by Image without going through
            // the image loader.
            Image(
                painter = DrawablePainter(imageType.drawable),
                contentDescription = imageType.contentDescription,
                modifier = modifier,
                contentScale = contentScale
            )
        }

        is ImageSource.ImageResource -> {
            // painterResource resolves the id during composition, so resourceId must name a
            // drawable resource that is valid for this context.
            Image(
                painter = painterResource(imageType.resourceId),
                contentDescription = imageType.contentDescription,
                modifier = modifier,
                contentScale = contentScale
            )
        }
    }
}

// ===========================================
// FUNCIONES PARA CARGAR IMAGENES DESDE URI
// ===========================================

@Composable
fun loadUriImage(
    uri: Uri?,
    contentDescription: String?,
    modifier: Modifier,
    placeholder: Painter? = null,
    fallback: Painter? = null,
    imageDescriptor: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    requestExtra: Int = 17,
) {
    // The request carries the uri as its data and requestExtra under imageRequestExtraKey in its
    // extras, and both are set on the builder before build is called.
    val context = LocalContext.current
    val requestBuilder = ImageRequest.Builder(context)
    requestBuilder.data(uri)
    requestBuilder.extras.set(imageRequestExtraKey, requestExtra)
    val imageRequest = requestBuilder.build()
    val imageLoader = context.imageLoader
    // Sin placeholder ni fallback se usa la transformación por defecto
    AsyncImage(
        imageRequest,
        contentDescription,
        imageLoader,
        modifier,
        placeholder = placeholder,
        fallback = fallback,
        alignment = imageDescriptor,
        contentScale = contentScale,
        alpha = alpha,
        filterQuality = filterQuality
    )
}

// ===========================================
// FUNCIONES PARA CARGAR IMAGENES DESDE ID
// ===========================================

@Composable
fun loadPathImage(
    path: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    imageDescriptor: Alignment = Alignment.Center,
    contentScale: ContentScale,
    alpha: Float = DefaultAlpha,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    requestExtra: Int = 17,
) {
    // remember keyed on path converts again only when path changes, and a null path gives a null
    // uri that is still forwarded.
    val uri = remember(path) { path?.let { ImageLocator.keyToUri(it) } }
    // Arguments are positional, so their order must match loadUriImage's parameters, and
    // placeholder and fallback are fixed to null.
    loadUriImage(
        uri,
        contentDescription,
        modifier,
        null,
        null,
        imageDescriptor,
        contentScale,
        alpha,
        filterQuality,
        requestExtra,
    )
}
