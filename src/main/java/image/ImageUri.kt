package image

import android.net.Uri
import app.image5.ImageRequest

/**
 * Image URIs on the image server, by image key.
 */
object ImageUri

/**
 * The image server's URI of the image [key], with the default source's size and format; null when
 * there is no key.
 */
fun ImageUri.fromKey(key: String?): Uri? = key?.let { ImageRequest.fromKey(it).newUri() }
