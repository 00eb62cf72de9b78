/*
 * Downloads a text resource by appending a relative path to a base URL read from config. The
 * blocking OkHttp call runs on the IO dispatcher.
 */
package com.obnomex.feature.staticcontent.domain.server

import com.obnomex.feature.staticcontent.domain.config.StaticContentConfigImpl
import config.StaticContentConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException
import javax.inject.Inject
import staticcontent.StaticContentServer

class StaticContentServerImpl @Inject constructor(
        private val httpClient: OkHttpClient,
        private val config: StaticContentConfig) : StaticContentServer {

    /**
     * Reads the Markdown resource located below the configured static content base URL.
     */
    override suspend fun fetchMarkdown(path: String): String = withContext(Dispatchers.IO) {
        // Requires a StaticContentConfigImpl and a base URL that parses as http or https. The path
        // is split on slashes, so "a/b.md" adds two segments.
        val url = (config as StaticContentConfigImpl).config.getString("staticContentBaseUrl").toHttpUrl()
                .newBuilder()
                .addPathSegments(path)
                .build()
        httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Static content request failed with ${response.code}")
            response.body!!.string()
        }
    }
}
