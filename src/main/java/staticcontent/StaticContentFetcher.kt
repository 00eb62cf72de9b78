/*
 * Builds a GET request for one path segment below the configured static content base URL, runs it
 * through instrumented OkHttp wrappers, and hands the response to parseResponse inside
 * runCatchingSuspend.
 */
package staticcontent

import app.core2.runCatchingSuspend
import com.obnomex.component.config.domain.ConfigImpl
import com.obnomex.feature.staticcontent.domain.config.StaticContentConfigImpl
import com.obnomex.feature.staticcontent.domain.server.StaticContentServerImpl
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request

/**
 * Loads a static content resource located below the configured static content base URL.
 */
class StaticContentFetcher(
    private val server: StaticContentServerImpl,
    private val pathSegment: String,
) {

    suspend fun fetch(): Any? {
        // The casts throw if server.config or its config has another type, toHttpUrl throws on a
        // malformed base URL, and addPathSegment percent-encodes, so a slash in pathSegment stays
        // inside one segment.
        val request =
            OkHttp3Instrumentation.build(
                Request.Builder()
                    .url(
                        ConfigImpl.getString(
                            ((server.config as StaticContentConfigImpl).config as ConfigImpl).configValues(),
                            "staticContentBaseUrl"
                        ).toHttpUrl()
                            .newBuilder()
                            .addPathSegment(pathSegment)
                            .build()
                    )
            )

        // The call runs synchronously before runCatchingSuspend, so an exception while executing
        // it reaches the caller directly.
        val response = FirebasePerfOkHttpClient.execute(OkHttp3Instrumentation.newCall(server.httpClient, request))

        return runCatchingSuspend {
            parseResponse(response)
        }
    }
}
