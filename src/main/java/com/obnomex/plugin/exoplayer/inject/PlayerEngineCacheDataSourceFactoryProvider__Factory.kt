/*
 * Creates PlayerEngineCacheDataSourceFactoryProvider for Toothpick, taking Context and the named
 * HTTP DataSource.Factory from the requesting scope. Each createInstance call runs the provider's
 * constructor, and that constructor opens a SimpleCache on the player_engine_cache folder.
 */
package com.obnomex.plugin.exoplayer.inject

import android.content.Context
import androidx.media3.datasource.DataSource
import toothpick.Factory
import toothpick.Scope

class PlayerEngineCacheDataSourceFactoryProvider__Factory : Factory<PlayerEngineCacheDataSourceFactoryProvider> {
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): PlayerEngineCacheDataSourceFactoryProvider {
        val targetScope = getTargetScope(scope)
        // The qualifier string must equal PlayerEngineDataSourceFactory's fully qualified name to
        // match the named binding in ExoPlayerModule.
        return PlayerEngineCacheDataSourceFactoryProvider(
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(DataSource.Factory::class.java, "com.obnomex.feature.player.domain.annotation.PlayerEngineDataSourceFactory")
        )
    }
    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
