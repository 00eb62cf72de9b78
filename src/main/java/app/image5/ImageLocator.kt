/*
 * Builds one ImageRequest per key; the empty companion hosts extensions such as keyToUri.
 */
package app.image5

import focus.FocusRequesterHolder

class ImageLocator(key: String) {

    val request = ImageRequest(key, FocusRequesterHolder(5))

    companion object
}
