/*
 * Defines a client plugin that keeps a caller's configuration block. prepare stores the block in a
 * new instance, and install hooks that instance into the client's request pipeline at the Before
 * phase.
 */
package app.request

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestPipeline
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMessageBuilder
import io.ktor.http.URLBuilder
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes

class DefaultRequest private constructor(
    val configuration: DefaultRequestConfig.() -> Unit,
) {
    /**
     * Mutable holder for headers, URL parts and attributes that the stored block receives as its
     * receiver.
     */
    class DefaultRequestConfig : HttpMessageBuilder {
        override val headers: HeadersBuilder = HeadersBuilder()
        val requestConfig: URLBuilder = URLBuilder()
        val attributes: Attributes = gs.m_2()
    }

    companion object DefaultRequestFeature : ClientPlugin<DefaultRequest> {
        override val key: AttributeKey<DefaultRequest> = AttributeKey("DefaultRequest")

        override fun prepare(block: DefaultRequestConfig.() -> Unit): DefaultRequest {
            return DefaultRequest(block)
        }

        override fun install(plugin: DefaultRequest, scope: HttpClient) {
            scope.requestPipeline.intercept(HttpRequestPipeline.Before, ComposeHelpers(plugin))
        }
    }
}
