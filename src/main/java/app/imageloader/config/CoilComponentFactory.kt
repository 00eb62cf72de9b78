/*
 * Builds one of three Coil image-loading components on demand, depending on the integer mode given
 * at construction. Mode 0 yields an OkHttp client, mode 1 a memory cache, and any other value a
 * disk cache.
 */
package app.imageloader.config

import app.protocol.ProtocolUtils
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import com.obnomex.plugin.imageloader.coil.CoilImageLoaderProvider
import okhttp3.OkHttpClient
import okio.Path.Companion.toOkioPath

class CoilComponentFactory(
    private val coilImageLoaderProvider: CoilImageLoaderProvider,
    private val mode: Int,
) : () -> Any {

    // The mode selects the component to build: HTTP client, memory cache or disk cache.
    override fun invoke(): Any = when (mode) {
        // The client's protocols are set by the shared ProtocolUtils helper, and the provider's
        // user-agent interceptor is added to every image request.
        0 -> OkHttpClient.Builder()
            .apply {
                ProtocolUtils.applyProtocols(this)
                addInterceptor(coilImageLoaderProvider.userAgentInterceptor)
            }
            .build()
        // The memory cache may use a quarter of the memory size the platform reports for the
        // provider's context.
        1 -> MemoryCache.Builder()
            .maxSizePercent(coilImageLoaderProvider.context, 0.25)
            .build()
        else -> DiskCache.Builder()
            .directory(coilImageLoaderProvider.context.cacheDir.resolve("coil-cache").toOkioPath())
            .maximumMaxSizeBytes(50L * 1024 * 1024) // 50MB
            .minimumMaxSizeBytes(5L * 1024 * 1024) // 5MB
            .maxSizePercent(0.02)
            .build()
    }
}
