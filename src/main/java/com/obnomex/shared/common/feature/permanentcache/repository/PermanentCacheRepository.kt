package com.obnomex.shared.common.feature.permanentcache.repository

import android.content.Context
import androidx.core.content.edit
import app.diskcache.Cache
import app.diskcache.Entry
import com.obnomex.shared.common.feature.httpcache.OkHttpCacheImpl
import com.obnomex.shared.common.feature.httpcache.OkHttpResponseSerializer
import com.obnomex.shared.common.feature.permanentcache.data.CachedUrlSharedPreferences
import com.obnomex.shared.common.feature.permanentcache.inject.PermanentCacheModule
import app.io.OkHttpCache
import java.io.IOException
import javax.inject.Inject
import okhttp3.Response
import okio.buffer

class PermanentCacheRepository @Inject constructor(
    val cache: OkHttpCache,
    private val cachedUrlSharedPreferences: CachedUrlSharedPreferences
) {

    /**
     * Enregistre un [Response] pour un [key] donné.
     *
     * En plus de mettre en cache le [Response] (requêtes GET uniquement), on stocke dans les shared prefs
     * le cachedUrl du [Response], sur une clé spécifiée par l'utilisateur.
     * Si l'on overwrite cette clé avec un cachedUrl différent, alors on invalide le response cache de la requête.
     */
    fun cacheResponse(key: String?, response: Response): Response {
        val context = cachedUrlSharedPreferences.context
        val request = response.request

        if (key != null) {
            val sharedPreferences = context.getSharedPreferences("okhttp_url_key_cache", Context.MODE_PRIVATE)
            val initialValue = sharedPreferences.getString(key, null)
            val cachedUrl = request.url.toString()

            // A key that now maps to a different URL removes the disk entry under the current
            // request's cache key. A first write (no stored value) or the same URL removes
            // nothing.
            if (initialValue != null && initialValue != cachedUrl) {
                // This requires an OkHttpCacheImpl whose provider is an
                // OkHttpPermanentCacheProvider. Any other type throws ClassCastException, which
                // none of the catch blocks handle.
                val okHttpCache = cache as OkHttpCacheImpl
                try {
                    val diskCache =
                        (okHttpCache.cacheProvider as PermanentCacheModule.OkHttpPermanentCacheProvider).getOrCreateCache()
                    diskCache.remove(OkHttpCacheImpl.cacheKey(request))
                } catch (e: IOException) {
                    // une erreur du cache est ignorée
                }
            }

            // The key is rewritten with the current URL even when the removal failed, so the next
            // call compares against this URL.
            context.getSharedPreferences("okhttp_url_key_cache", Context.MODE_PRIVATE).edit {
                putString(key, cachedUrl)
            }
        }

        var cachedResponse = response
        try {
            val okHttpCache = cache as OkHttpCacheImpl
            // Only GET responses are stored on disk. Other methods return the given response
            // unchanged.
            if (request.method == "GET") {
                try {
                    val diskCache =
                        (okHttpCache.cacheProvider as PermanentCacheModule.OkHttpPermanentCacheProvider).getOrCreateCache()
                    // If an entry already exists under this key, that stored response is returned
                    // instead of the fresh one.
                    cachedResponse = diskCache.getOrPut(OkHttpCacheImpl.cacheKey(request)) { response }
                } catch (e: IOException) {
                    // une erreur du cache est ignorée
                }
            }
        } catch (e: IOException) {
            // une erreur du cache est ignorée
        }
        // After any IOException this is still the original response.
        return cachedResponse
    }

    /**
     * The response stored under key when there is one; else the given response is written
     * (metadata at index 0, body at index 1, as OkHttpCacheImpl reads them) and read back, so the
     * caller gets a body that has not been consumed.
     */
    private fun Cache.getOrPut(key: Entry, response: () -> Response): Response {
        val fresh = response()
        if (snapshot(key) == null) {
            edit(key) {
                OkHttpResponseSerializer.serialize(fresh, newSink(0).buffer())
                newSink(1).buffer().use { sink -> fresh.peekBody(Long.MAX_VALUE).source().use { sink.writeAll(it) } }
            }
        }
        val stored = cache.getCachedResponse(fresh.request) ?: return fresh
        fresh.close()
        return stored
    }
}
