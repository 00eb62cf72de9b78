/*
 * Wraps an optional buffered source and its content type as an ImageSource; close marks it closed
 * and quietly closes the source, after which source() fails its check.
 */
package app.image

import app.image2.ImageUtils
import callbacks.Callback
import okio.BufferedSource

class SourceResponseBody(
    private val source: BufferedSource?,
    private val headers: Callback?,
    private val contentType: ImageSource.SourceType?
) : ImageSource() {

    override val sourceType: ImageSource.SourceType?
        get() {
            return contentType
        }

    private var closed = false

    @Synchronized
    override fun close() {
        closed = true
        if (source != null) {
            ImageUtils.closeQuietly(source)
        }
    }

    @Synchronized
    override fun source(): BufferedSource {
        check(!closed) { "closed" }
        // A null source passes the closed check but fails here with a NullPointerException.
        return source!!
    }

}
