/*
 * Holds the search client's settings, such as the application ID, API key, hosts, timeouts and
 * compression, and builds the HttpClient that uses them. The client is built once during
 * construction. A caller-supplied engine is used as is; otherwise a default engine is built from
 * the client configuration's engine block and shut down when the client's job completes. The
 * ArchiveReader and ApiConfigProvider overrides return the stored hosts, client, application ID,
 * API key and compression unchanged, while copyTo picks the read or write timeout. close closes
 * that client.
 */
package app.search.config

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import app.algolia.ConfigBlock
import app.archive.ApiConfigProvider
import app.archive.ArchiveReader
import app.archive.CompressionType
import app.archive.ReadWriteMode
import app.archive.RetryableHost
import app.cache2.PageCache
import app.core.ShutdownHook
import application.ApplicationId
import kotlin.jvm.internal.Lambda
import com.algolia.search.model.APIKey
import coroutines.JobKey
import defaultengine.DefaultHttpEngine
import defaultengine.HttpEngineConfig
import http.logging.LogLevel
import http.logging.Logger
import httpengine.HttpEngine
import java.io.IOException

class ClientConfig(
    private val applicationID: ApplicationId,
    private val apiKey: APIKey,
    private val connectTimeout: Long,
    private val readTimeout: Long,
    private val logLevel: LogLevel,
    private val hosts: List<RetryableHost>,
    private val defaultHeaders: Map<String, String>?,
    engine: HttpEngine?,
    private val httpEngine: Lambda?,
    private val compression: CompressionType,
    private val logger: Logger,
    private val writeTimeout: Long,
) : ArchiveReader, ApiConfigProvider {

    override fun entries(): List<RetryableHost> = hosts

    override fun getMetadata(): HttpClient = httpClient

    override fun getConfig(): ApplicationId = applicationID

    /**
     * This initializer runs after the constructor-parameter properties are set, so ConfigBlock
     * receives this with those values already in place.
     */
    private val httpClient: HttpClient = if (engine != null) {
        val httpClientConfig = HttpClientConfig()
        ConfigBlock(this, 0).invoke(httpClientConfig)
        HttpClient(engine, httpClientConfig, false)
    } else {
        val httpClientConfig = HttpClientConfig()
        ConfigBlock(this, 1).invoke(httpClientConfig)
        // Builds the default engine, owned by the client and closed once the client's job completes.
        val engineConfig = HttpEngineConfig()
        // Runs whatever engine block httpClientConfig holds against engineConfig, before the
        // engine is built from it.
        httpClientConfig.engineBlock.invoke(engineConfig)
        val defaultEngine = DefaultHttpEngine(engineConfig)
        val httpClient = HttpClient(defaultEngine, httpClientConfig, true)
        httpClient.coroutineContext[JobKey]!!.invokeOnCompletion(ShutdownHook(defaultEngine, 29))
        httpClient
    }

    /**
     * pageCache is not read; only callType decides the result.
     */
    override fun copyTo(pageCache: PageCache?, callType: ReadWriteMode): Long {
        // Exhaustive over ReadWriteMode: Read uses readTimeout and Write uses writeTimeout.
        return when (callType) {
            ReadWriteMode.Read -> readTimeout
            ReadWriteMode.Write -> writeTimeout
        }
    }

    override fun getApiKey(): APIKey {
        return apiKey
    }

    override fun getCompressionType(): CompressionType {
        return compression
    }

    @Throws(IOException::class)
    override fun close() {
        getMetadata().close()
    }

}
