/*
 * Builds the app's Coil ImageLoader. It registers OkHttp network fetching with the user agent
 * interceptor, the offline image interceptor, the bedrock_image mapper, the size check interceptor
 * and SVG decoding. It also sets hardware bitmaps, RGB565, crossfade, and memory and disk caches.
 */
package com.obnomex.plugin.imageloader.coil

import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import coil3.ComponentRegistry
import coil3.ImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.request.allowHardware
import coil3.request.allowRgb565
import coil3.request.crossfade
import coil3.svg.SvgDecoder
import com.obnomex.component.image.interceptor.ImageSizeCheckInterceptor
import com.obnomex.utils.network.useragent.UserAgentInterceptor
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient

@Singleton
class CoilImageLoaderProvider @Inject constructor(
        val context: Context,
        val userAgentInterceptor: UserAgentInterceptor,
        private val imageSizeCheckInterceptor: ImageSizeCheckInterceptor,
        private val coilAutoImageMapper: CoilAutoImageMapper,
        private val offlineImageInterceptor: OfflineImageInterceptor,

        ) : Provider<ImageLoader> {
    /**
     * Each call builds a new loader; the class is a singleton, but get itself keeps no result.
     */
    override fun get(): ImageLoader {
        val builder = ImageLoader.Builder(context)
        val components = ComponentRegistry.Builder()
        // Coil calls this lambda to create the client when it is first needed, and the client adds
        // only the user agent interceptor.
        val callFactory = { OkHttpClient.Builder().addInterceptor(userAgentInterceptor).build() }
        components.add(OkHttpNetworkFetcherFactory(callFactory))
        // Coil runs interceptors in the order they are added, so the offline lookup runs before
        // the size check.
        components.add(offlineImageInterceptor)
        components.add(coilAutoImageMapper, Uri::class)
        components.add(imageSizeCheckInterceptor)
        // Only the third flag is set; the first two keep their defaults.
        components.add(SvgDecoder.Factory(scaleToDensity = true))
        builder.components(components.build())
        // Hardware bitmaps are allowed only from Android P onward.
        builder.allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        val activityManager = ContextCompat.getSystemService(context, ActivityManager::class.java)
        // RGB565 is allowed only when the ActivityManager reports a low-RAM device; a missing
        // service counts as not low-RAM.
        builder.allowRgb565(activityManager != null && activityManager.isLowRamDevice)
        builder.crossfade(200)
        builder.memoryCache {
            // The memory cache takes a default share of the app's available memory.
            MemoryCache.Builder().maxSizePercent(context).build()
        }
        builder.diskCache {
            // The disk cache lives in image_cache under the app's cache directory.
            DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
        }
        return builder.build()
    }
}
