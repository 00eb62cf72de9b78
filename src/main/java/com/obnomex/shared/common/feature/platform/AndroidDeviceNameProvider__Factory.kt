/*
 * Toothpick factory that builds AndroidDeviceNameProvider from the requesting scope's Context. The
 * flags come first and createInstance last, which changes nothing because each method stands
 * alone.
 */
package com.obnomex.shared.common.feature.platform

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidDeviceNameProvider__Factory : Factory<AndroidDeviceNameProvider> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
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

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): AndroidDeviceNameProvider {
        // getTargetScope returns its argument, so the Context lookup runs in that scope.
        val targetScope = getTargetScope(scope)
        // getInstance throws if no Context binding is reachable.
        val param1 = targetScope.getInstance(Context::class.java) as Context
        return AndroidDeviceNameProvider(param1)
    }
}
