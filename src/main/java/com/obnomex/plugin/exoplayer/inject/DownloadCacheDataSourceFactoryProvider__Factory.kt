/*
 * Creates DownloadCacheDataSourceFactoryProvider for Toothpick, taking its Cache argument from the
 * scope. Every annotation flag is false, so the provider class gets no scoping, singleton or
 * release handling of its own.
 */
package com.obnomex.plugin.exoplayer.inject

import androidx.media3.datasource.cache.Cache
import toothpick.Factory
import toothpick.Scope

class DownloadCacheDataSourceFactoryProvider__Factory : Factory<DownloadCacheDataSourceFactoryProvider> {
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): DownloadCacheDataSourceFactoryProvider {
        val targetScope = getTargetScope(scope)
        return DownloadCacheDataSourceFactoryProvider(
            targetScope.getInstance(Cache::class.java)
        )
    }
    override fun hasReleasableAnnotation(): Boolean = false

    /**
     * Returns the given scope unchanged, so the Cache resolves in whichever scope asked for the
     * provider.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
