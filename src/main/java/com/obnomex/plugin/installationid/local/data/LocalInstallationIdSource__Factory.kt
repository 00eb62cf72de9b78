/*
 * Builds LocalInstallationIdSource for Toothpick, resolving a Context and a DispatcherProvider in
 * constructor order. The root target scope and the true scope and singleton flags make it one
 * shared root-scope instance, so its cached ID is kept for as long as that scope lives.
 */
package com.obnomex.plugin.installationid.local.data

import android.content.Context
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class LocalInstallationIdSource__Factory : Factory<LocalInstallationIdSource> {

    override fun getTargetScope(scope: Scope): Scope {
        return scope.rootScope
    }

    override fun createInstance(scope: Scope): LocalInstallationIdSource {
        // Dependencies are looked up in the root scope instead of the requesting scope, so
        // bindings that exist only in child scopes are never used here.
        val targetScope = getTargetScope(scope)
        val p0 = targetScope.getInstance(Context::class.java) as Context
        val p1 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        return LocalInstallationIdSource(p0, p1)
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return true
    }

    override fun hasSingletonAnnotation(): Boolean {
        return true
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
