/*
 * Stands in for the original request inside a cached call. Every property except call is read from
 * the original on each access, while call points back to the cached call.
 */
package net.jalvovia

import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

class DelegatingHttpRequest(override val call: CachedHttpCall, origin: HttpRequest) : HttpRequest {

    val origin: HttpRequest = origin

    override val headers: Headers
        get() = origin.headers
    override val content: OutgoingContent
        get() = origin.content

    override val method: HttpMethod
        get() = origin.method
    override val url: Url
        get() = origin.url
    override val coroutineContext: CoroutineContext
        get() = origin.coroutineContext
    override val attributes: Attributes
        get() = origin.attributes
}
