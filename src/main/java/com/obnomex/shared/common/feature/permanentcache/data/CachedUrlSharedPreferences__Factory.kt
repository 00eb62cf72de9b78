/*
 * Toothpick factory that constructs CachedUrlSharedPreferences from the Context bound in the
 * requesting scope, making one new object per call.
 */
package com.obnomex.shared.common.feature.permanentcache.data

import android.content.Context
import toothpick.Factory
import toothpick.Scope

@Suppress("UNCHECKED_CAST")
class CachedUrlSharedPreferences__Factory : Factory<CachedUrlSharedPreferences> {

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * The given scope is returned, so the lookup in createInstance uses it directly.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): CachedUrlSharedPreferences {
        val targetScope = getTargetScope(scope)
        // getInstance throws when no Context is reachable from this scope.
        val param1 = targetScope.getInstance(Context::class.java) as Context
        return CachedUrlSharedPreferences(param1)
    }
}
