/*
 * Toothpick factory that builds HeartbeatLocalDataSource from a Context found in the scope it is
 * given. It reports no scope, singleton or releasable annotation, so Toothpick does not tie the
 * instance to a scope.
 */
package com.obnomex.feature.heartbeat.data.local.datasource

import android.content.Context
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class HeartbeatLocalDataSource__Factory : Factory<HeartbeatLocalDataSource> {

    override fun createInstance(scope: Scope): HeartbeatLocalDataSource {
        // getTargetScope returns its argument unchanged, so Context is looked up in the injecting
        // scope itself.
        val targetScope = getTargetScope(scope)
        val param1: Context
        param1 = targetScope.getInstance(Context::class.java) as Context
        return HeartbeatLocalDataSource(param1)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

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
