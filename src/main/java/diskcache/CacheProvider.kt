package diskcache

import app.diskcache.Cache

/**
 * Gives the Cache, creating it on first use.
 */
interface CacheProvider {
    fun getOrCreateCache(): Cache
}
