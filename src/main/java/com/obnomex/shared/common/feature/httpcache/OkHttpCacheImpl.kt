/*
 * Serves cached OkHttp responses from a disk cache: for a GET request it looks up the entry keyed
 * by the URL's hash, rebuilds the response metadata with OkHttpResponseSerializer and attaches the
 * stored body as a stream.
 */
package com.obnomex.shared.common.feature.httpcache

import com.newrelic.agent.android.instrumentation.Instrumented
import diskcache.CacheProvider
import app.diskcache.DiskCache
import app.io.OkHttpCache
import java.io.IOException
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.ByteString.Companion.encodeUtf8
import okio.buffer

@Instrumented
class OkHttpCacheImpl @Inject constructor(
    @OkHttpDiskCache val cacheProvider: CacheProvider,
    serializer: OkHttpResponseSerializer
) : OkHttpCache {

    companion object {
        private const val ZERO = 0
        /**
         * The key is the lowercase hex MD5 of the full URL string, always 32 characters, so query
         * parameters separate entries but request headers do not.
         */
        fun cacheKey(request: Request): String = request.url.toString().encodeUtf8().md5().hex()
    }

    override fun getCachedResponse(request: Request): Response? = try {
        when (request.method == "GET") {
            // Non-GET requests and absent entries yield null; source 0 of the entry holds
            // serialized metadata and source 1 the body.
            true -> (cacheProvider.getOrCreateCache() as DiskCache).snapshot(cacheKey(request))?.let {
                val deserializedResponse = OkHttpResponseSerializer.deserialize(it.getSource(0).buffer())
                val body = ResponseBody.create(
                    deserializedResponse.headers["Content-Type"]?.toMediaTypeOrNull(),
                    deserializedResponse.headers["Content-Length"]?.toLongOrNull() ?: -1,
                    it.getSource(1).buffer()
                )
                deserializedResponse.newBuilder().body(body).build()
            }
            else -> null
        }
    } catch (e: IOException) {
        // An IOException while reading or parsing is treated as a cache miss.
        null
    }
}
