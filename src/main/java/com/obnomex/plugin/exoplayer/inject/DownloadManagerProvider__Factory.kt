/*
 * Creates DownloadManagerProvider for Toothpick by resolving its four constructor arguments from
 * the requesting scope, in the constructor's parameter order. All annotation flags are false, and
 * getTargetScope returns the scope it is given, so nothing here switches scope or caches the
 * provider.
 */
package com.obnomex.plugin.exoplayer.inject

import android.content.Context
import androidx.media3.database.DatabaseProvider
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.cache.Cache
import toothpick.Factory
import toothpick.Scope

class DownloadManagerProvider__Factory : Factory<DownloadManagerProvider> {
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): DownloadManagerProvider {
        val targetScope = getTargetScope(scope)
        // The HTTP factory is looked up by the qualifier's fully qualified class name. That string
        // must match the name that ExoPlayerModule registers with
        // withName(PlayerEngineDataSourceFactory::class.java), or resolution fails.
        return DownloadManagerProvider(
            targetScope.getInstance(Cache::class.java),
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(DatabaseProvider::class.java),
            targetScope.getInstance(DataSource.Factory::class.java, "com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory")
        )
    }
    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
