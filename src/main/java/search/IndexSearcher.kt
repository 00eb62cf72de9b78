/*
 * Runs one search query on a single index, trying each read host in turn until one answers. The
 * query is encoded as JSON and posted to the index's query path, reusing one request whose host is
 * swapped per attempt. A success resets that host under the transport's mutex and returns the
 * decoded response. Each failure is passed to the transport and recorded, and if all hosts fail
 * the recorded errors are thrown together.
 */
package search

import transport.HttpTransport
import client.reset
import com.algolia.search.exception.AlgoliaClientException
import com.algolia.search.exception.UnreachableHostsException
import com.algolia.search.model.IndexName
import com.algolia.search.model.response.ResponseSearch
import com.algolia.search.model.search.Query
import endpoint.CallType
import http.HttpMethod
import json.JsonFormats
import io.ktor.client.statement.HttpStatement
import app.common.typeInfoOf
import java.lang.reflect.Type
import java.net.URLEncoder
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Specializes in performing search operations on a single index.
 */
class IndexSearcher(private val transport: HttpTransport, val indexName: IndexName) {
    suspend fun search(query: Query): ResponseSearch {
        val body = JsonFormats.json.encodeToString(Query.serializer(), query)
        val method = HttpMethod.Post
        // URL-encoded so the name stays one path segment; "my index" becomes
        // "1/indexes/my%20index/query".
        val path = "1/indexes/" + URLEncoder.encode(indexName.raw, "UTF-8").replace("+", "%20") + "/query"
        val callType = CallType.Read
        val hosts = transport.hosts(callType)
        // Created lazily, so the list is allocated only once a host fails; NONE skips locking
        // because only this call touches it.
        val errors by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<Throwable>() }
        val request = transport.buildRequest(method, path, null, body)
        // Try each host in turn; the first successful answer is returned.
        for (host in hosts) {
            request.url.host = host.url
            try {
                transport.configureRequest(request, null, callType, host)
                val response = HttpStatement(request, transport.configuration.httpClient).execute()
                val kType = typeOf<ResponseSearch>()
                val javaType: Type = kType.javaType
                val result = response.call.body(typeInfoOf(ResponseSearch::class, javaType, kType)) as ResponseSearch
                val mutex = transport.mutex
                // Host state is shared through the transport, so the reset runs under its mutex
                // and the finally block always releases it.
                mutex.lock()
                try {
                    host.reset()
                } finally {
                    mutex.unlock(null)
                }
                return result
            } catch (exception: Throwable) {
                transport.handleFailure(host, exception)
                errors.add(AlgoliaClientException(exception.message, exception))
            }
        }
        // Reached only when every host failed; with no hosts at all, the error list is empty.
        throw UnreachableHostsException(errors)
    }
}
