/*
 * Toothpick factory that builds DalviTraAdsLoaderProvider. createInstance resolves the three
 * constructor dependencies from the scope in constructor order and returns a new provider on each
 * call. Every annotation flag answers false, so the provider is neither a singleton nor releasable
 * nor bound to a scope, and getTargetScope hands back the scope it is given.
 */
package com.obnomex.feature.dalvitra.domain.adsloader

import com.obnomex.feature.dalvitra.domain.adhandler.AdsLoaderAdHandlerFactory
import com.obnomex.feature.dalvitra.domain.monitor.AdsLoaderMonitorManager
import toothpick.Factory
import toothpick.Scope

class DalviTraAdsLoaderProvider__Factory : Factory<DalviTraAdsLoaderProvider> {
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DalviTraAdsLoaderProvider {
        val targetScope = getTargetScope(scope)
        val instance0 = targetScope.getInstance(DalviTraAdsLoader.Factory::class.java)
        val instance1 = targetScope.getInstance(AdsLoaderAdHandlerFactory::class.java)
        val instance2 = targetScope.getInstance(AdsLoaderMonitorManager.Factory::class.java)
        return DalviTraAdsLoaderProvider(instance0, instance1, instance2)
    }
}
