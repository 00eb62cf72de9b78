/*
 * Builds OfflineImageInterceptor objects for Toothpick by resolving a Context from the requested
 * scope and passing it to the constructor. The scope is used as given, and no flag is true, so the
 * result is not held as a scoped singleton.
 */
package com.obnomex.plugin.imageloader.coil

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class OfflineImageInterceptor__Factory : Factory<OfflineImageInterceptor> {

    override fun createInstance(scope: Scope): OfflineImageInterceptor {
        val targetScope = getTargetScope(scope)
        // The Context comes from the requesting scope, because getTargetScope returns that scope
        // unchanged.
        val p0 = targetScope.getInstance(Context::class.java) as Context
        return OfflineImageInterceptor(p0)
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

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
