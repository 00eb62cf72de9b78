package app.io

import okhttp3.Request
import okhttp3.Response

/**
 * Answers requests from responses stored earlier.
 */
interface OkHttpCache {
    /** The stored response for request, or null when there is none. */
    fun getCachedResponse(request: Request): Response?
}
