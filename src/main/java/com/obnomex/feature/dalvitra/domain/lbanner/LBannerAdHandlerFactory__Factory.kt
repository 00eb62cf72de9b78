/*
 * Toothpick factory for LBannerAdHandlerFactory: it looks up LBannerAdRequester.Factory in the
 * given scope and passes it to a new handler factory on each createInstance call. All annotation
 * checks return false, so no singleton, releasable or scope binding applies, and the caller's
 * scope is used unchanged.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import toothpick.Factory
import toothpick.Scope

class LBannerAdHandlerFactory__Factory : Factory<LBannerAdHandlerFactory> {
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

    override fun createInstance(scope: Scope): LBannerAdHandlerFactory {
        val targetScope = getTargetScope(scope)
        val instance0 = targetScope.getInstance(LBannerAdRequester.Factory::class.java)
        return LBannerAdHandlerFactory(instance0)
    }
}
