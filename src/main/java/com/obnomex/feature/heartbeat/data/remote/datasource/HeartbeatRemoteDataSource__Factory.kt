/*
 * Toothpick factory that builds HeartbeatRemoteDataSource from an OkHttpClient and a PlayerConfig
 * found in the given scope, passing them in constructor order. It reports no scope, singleton or
 * releasable annotation, so Toothpick does not keep the instance.
 */
package com.obnomex.feature.heartbeat.data.remote.datasource

import com.obnomex.feature.player.domain.config.PlayerConfig
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class HeartbeatRemoteDataSource__Factory : Factory<HeartbeatRemoteDataSource> {

    override fun createInstance(scope: Scope): HeartbeatRemoteDataSource {
        // The target scope is the argument itself, so both dependencies must already be bound in
        // the injecting scope or a parent scope.
        val targetScope = getTargetScope(scope)
        val param1: OkHttpClient
        param1 = targetScope.getInstance(OkHttpClient::class.java) as OkHttpClient
        val param2: PlayerConfig
        param2 = targetScope.getInstance(PlayerConfig::class.java) as PlayerConfig
        return HeartbeatRemoteDataSource(param1, param2)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Because every marker returns false, each injection gets a new instance, and each new
     * instance then builds its own API client and Moshi.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
