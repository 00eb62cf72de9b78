/*
 * Toothpick factory that builds HeartbeatReporter.Factory in the scope it is given, by looking up
 * PlayerConfig there and passing it to the injected constructor. Every annotation flag is false,
 * so no instance is cached and each request constructs a new factory.
 */
package com.obnomex.feature.heartbeat.domain.reporter

import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class `HeartbeatReporter$Factory__Factory` : Factory<HeartbeatReporter.Factory> {
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): HeartbeatReporter.Factory {
        val targetScope = getTargetScope(scope)
        val providerproviderInstance: PlayerConfig = targetScope.getInstance(PlayerConfig::class.java)

        return HeartbeatReporter.Factory(providerproviderInstance)
    }
}
