/*
 * Toothpick factory for LBannerAdRequester.Factory: createInstance fetches
 * LBannerAdRequesterRepository from the scope and wraps it in a new Factory on each call. No
 * annotation flag is set, so the instance is not cached or scoped, and getTargetScope returns its
 * argument.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import toothpick.Factory
import toothpick.Scope

class `LBannerAdRequester$Factory__Factory` : Factory<LBannerAdRequester.Factory> {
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

    override fun createInstance(scope: Scope): LBannerAdRequester.Factory {
        val targetScope = getTargetScope(scope)
        val instance0 = targetScope.getInstance(LBannerAdRequesterRepository::class.java)
        return LBannerAdRequester.Factory(instance0)
    }
}
