/*
 * Toothpick factory for LBannerAdItemTransformer, which has no dependencies, so createInstance
 * ignores the scope and returns a new transformer each time. With every annotation flag false, no
 * singleton or release handling applies.
 */
package com.obnomex.feature.dalvitra.domain.lbanner

import toothpick.Factory
import toothpick.Scope

class LBannerAdItemTransformer__Factory : Factory<LBannerAdItemTransformer> {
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

    override fun createInstance(scope: Scope): LBannerAdItemTransformer {
        return LBannerAdItemTransformer()
    }
}
