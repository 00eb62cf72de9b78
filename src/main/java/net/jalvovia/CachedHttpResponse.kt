/*
 * Serves a response with status, version, timestamps and headers copied from the original when it
 * is built, and with a body read from a byte array held in memory.
 */
package net.jalvovia

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.util.date.GMTDate

class CachedHttpResponse(
    call: CachedHttpCall,
    body: ByteArray,
    origin: HttpResponse
) : HttpResponse() {

    override val call: CachedHttpCall = call
    override val status: HttpStatusCode = origin.status
    override val version: HttpProtocolVersion = origin.version
    override val requestTime: GMTDate = origin.requestTime
    override val responseTime: GMTDate = origin.responseTime
    val responseContext: Headers = origin.headers
    /**
     * Adding a new Job replaces the original's Job, so cancelling this response's context does not
     * reach the original response.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext.plus(Job())
    val bodyChannel: ByteReadChannel = ByteReadChannel(body)

    override val headers: Headers get() = responseContext

    @OptIn(io.ktor.util.InternalAPI::class)
    override val content: ByteReadChannel get() = bodyChannel
}
