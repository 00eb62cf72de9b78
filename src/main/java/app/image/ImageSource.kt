package app.image

import okio.BufferedSource
import java.io.Closeable

/**
 * A source of encoded image data.
 *
 * @see source
 * @see sourceType
 */
sealed class ImageSource : Closeable {
    /**
     * Returns the [BufferedSource] to read the image data from.
     */
    abstract fun source(): BufferedSource

    /**
     * Returns the [SourceType] of this image, or null if it is not known.
     */
    abstract val sourceType: SourceType?

    /**
     * Extra information about where the image data comes from.
     */
    abstract class SourceType
}
