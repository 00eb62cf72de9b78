package app.coroutines2

import app.layout.support.BufferedContentStream
import app.layout.support.ContentStream
import okio.Buffer

object CoroutineBridge {

    /**
     * Reads everything from [target] into a new buffer, then closes [target].
     */
    @JvmStatic
    suspend fun invokeAndAwait(target: ContentStream): Buffer = target.use {
        val buffer = Buffer()
        (target as BufferedContentStream).source.readAll(buffer)
        buffer
    }
}
