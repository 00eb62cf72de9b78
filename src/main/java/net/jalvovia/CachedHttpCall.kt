/*
 * Replays an HTTP exchange from bytes already read: the request is forwarded to the original
 * request, and the response copies the original's metadata. Each body read gets a fresh channel
 * over the same bytes.
 */
package net.jalvovia

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

class CachedHttpCall(
    client: HttpClient,
    request: HttpRequest,
    response: HttpResponse,
    responseBody: ByteArray
) : HttpClientCall(client) {

    val responseBody: ByteArray = responseBody
    val bodyAvailable: Boolean = true

    init {
        this.request = DelegatingHttpRequest(this, request)
        this.response = CachedHttpResponse(this, responseBody, response)
    }

    /**
     * Always true, since the bytes stay in memory and can be handed out again.
     */
    override val allowDoubleReceive: Boolean get() = bodyAvailable

    override suspend fun getResponseContent(): ByteReadChannel = ByteReadChannel(responseBody)
}
