/*
 * Null or blank keys give null; other keys go through a new ImageLocator's request.
 */
package app.image5

import android.net.Uri

fun ImageLocator.Companion.keyToUri(key: String?): Uri? {
    return if (key == null || key.isBlank()) {
        null
    } else {
        ImageLocator(key).request.newUri()
    }
}
