/*
 * Registers with Toothpick a singleton cache provider, named by OkHttpDiskCache, that keeps a disk
 * cache in the app's permanent_cache files folder, and binds OkHttpCache to its implementation as
 * a singleton.
 */
package com.obnomex.shared.common.feature.permanentcache.inject

import android.content.Context
import com.obnomex.shared.common.feature.httpcache.OkHttpCacheImpl
import com.obnomex.shared.common.feature.httpcache.OkHttpDiskCache
import app.io.OkHttpCache
import diskcache.CacheProvider as BlockLayout
import app.diskcache.Cache
import app.diskcache.DiskCache
import java.io.File
import javax.inject.Inject
import toothpick.config.Module

class PermanentCacheModule : Module() {
    init {
        bind(BlockLayout::class.java).withName(OkHttpDiskCache::class.java).to(OkHttpPermanentCacheProvider::class.java).singleton()

        bind(OkHttpCache::class.java).to(OkHttpCacheImpl::class.java).singleton()
    }

    class OkHttpPermanentCacheProvider @Inject constructor(private val context: Context) : BlockLayout {
        private val directory: File
            get() = File(context.filesDir, "permanent_cache")

        private var disk: DiskCache? = null
        /**
         * Synchronized so concurrent first calls share one DiskCache instead of each creating one
         * over the same directory.
         */
        @Synchronized
        override fun getOrCreateCache(): Cache = disk ?: DiskCache(directory, 2).also { disk = it }
    }
}
