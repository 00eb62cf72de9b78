package com.obnomex.plugin.imageloader.coil

import O4.G_2
import O4.d_2
import O4.e_2
import O4.n_2
import O4.o_2
import O4.r_2
import android.app.ActivityManager
import android.content.Context
import android.net.Uri
import android.os.Build
import image.request.i
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.memory.MemoryCache
import com.obnomex.component.image.interceptor.ImageSizeCheckInterceptor
import com.obnomex.utils.network.useragent.UserAgentInterceptor
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import okhttp3.OkHttpClient
import s1.g_2

@Singleton
class CoilImageLoaderProvider @Inject constructor(
        private val context: Context,
        private val userAgentInterceptor: UserAgentInterceptor,
        private val imageSizeCheckInterceptor: ImageSizeCheckInterceptor,
        private val coilAutoImageMapper: CoilAutoImageMapper,
        private val offlineImageInterceptor: OfflineImageInterceptor,

        ) : Provider<o_2> {
    override fun get(): r_2 {
        val builder = n_2(context)
        val components = e_2.a_2()
        // Every call through this factory's client carries the user agent header.
        val callFactory = { OkHttpClient.Builder().addInterceptor(userAgentInterceptor).build() }
        components.a(Y4.l_2.a_2(Yi.a_2(callFactory, 5)), G_2::class)
        val interceptors = components.a
        // The offline interceptor is added before the size check, so it sees requests first.
        interceptors.add(offlineImageInterceptor)
        // The auto mapper applies to Uri data only.
        components.b(coilAutoImageMapper, Uri::class)
        interceptors.add(imageSizeCheckInterceptor)
        // Only the third flag is set; mask 3 keeps the defaults of the first two.
        val decoderFactory = e5.c_2.a_2(false, false, true, 3, null)
        components.e.add(d_2(decoderFactory, 1))
        builder.f = components.c()
        val extras = builder.g
        // This flag is set only on API 28 and above.
        extras.b(i.h, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        val activityManager = g_2.f(context, ActivityManager::class.java)
        // True only when the ActivityManager exists and reports a low-RAM device.
        extras.b(i.i, activityManager != null && activityManager.isLowRamDevice)
        extras.b(i.b, i5.b.a_2(200))
        // Both caches are built lazily. The disk cache lives under cacheDir/image_cache.
        builder.c = lazy {
            MemoryCache.Builder().maxSizePercent(context).build()
        }
        builder.d = lazy {
            DiskCache.Builder().directory(context.cacheDir.resolve("image_cache")).build()
        }
        return builder.a()
    }
}
