/*
 * Builds a PermanentCacheRepository for Toothpick from the scope it is given. Every has* method
 * returns false, so getTargetScope hands back that same scope unchanged. Each createInstance call
 * resolves both dependencies there and constructs a new repository.
 */
package com.obnomex.shared.common.feature.permanentcache.repository

import com.obnomex.shared.common.feature.permanentcache.data.CachedUrlSharedPreferences
import app.io.OkHttpCache
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class PermanentCacheRepository__Factory : Factory<PermanentCacheRepository> {

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): PermanentCacheRepository {
        val targetScope = getTargetScope(scope)
        // PermanentCacheRepository.cacheResponse casts this OkHttpCache to OkHttpCacheImpl, so the
        // scope must bind that implementation.
        val param1 = targetScope.getInstance(OkHttpCache::class.java) as OkHttpCache
        val param2 = targetScope.getInstance(CachedUrlSharedPreferences::class.java) as CachedUrlSharedPreferences
        return PermanentCacheRepository(param1, param2)
    }
}
