/*
 * Creates ExoPlayerModule.CacheProvider for Toothpick and resolves Context and DatabaseProvider
 * from the requesting scope. Every annotation flag is false, so the provider class gets no scoping
 * or singleton handling of its own.
 */
package com.obnomex.plugin.exoplayer.inject

import android.content.Context
import androidx.media3.database.DatabaseProvider
import toothpick.Factory
import toothpick.Scope

class `ExoPlayerModule$CacheProvider__Factory` : Factory<ExoPlayerModule.CacheProvider> {
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): ExoPlayerModule.CacheProvider {
        // getTargetScope returns its argument, so both dependencies resolve in the scope that
        // asked for the Cache.
        val targetScope = getTargetScope(scope)
        return ExoPlayerModule.CacheProvider(
            targetScope.getInstance(Context::class.java),
            targetScope.getInstance(DatabaseProvider::class.java)
        )
    }
    override fun hasReleasableAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope = scope
}
