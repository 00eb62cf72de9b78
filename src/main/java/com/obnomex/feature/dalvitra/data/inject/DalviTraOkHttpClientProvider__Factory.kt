/*
 * Toothpick factory for DalviTraOkHttpClientProvider: createInstance pulls a ClockRepository and a
 * DalviTraUserAgentInterceptor from the scope that getTargetScope returns, which is the caller's
 * own scope, and passes them to the constructor in that order.
 */
package com.obnomex.feature.dalvitra.data.inject

import com.obnomex.feature.dalvitra.data.network.DalviTraUserAgentInterceptor
import com.obnomex.utils.time.clock.ClockRepository

import toothpick.Factory
import toothpick.Scope

class DalviTraOkHttpClientProvider__Factory : Factory<DalviTraOkHttpClientProvider> {

    override fun createInstance(scope: Scope): DalviTraOkHttpClientProvider {
        val targetScope = getTargetScope(scope)
        val param1 = (targetScope.getInstance(ClockRepository::class.java) as ClockRepository)
        // Either `as` cast throws ClassCastException if the scope returns an object of another
        // type.
        val param2 = (targetScope.getInstance(DalviTraUserAgentInterceptor::class.java) as DalviTraUserAgentInterceptor)
        return DalviTraOkHttpClientProvider(param1, param2)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Every annotation flag returns false, so Toothpick treats this provider as unscoped and not a
     * singleton.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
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

}
