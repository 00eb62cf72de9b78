/*
 * Toothpick factory that builds a new TvErrorControl on each request, taking its IconsHelper from
 * the scope that asks for it.
 */
package com.obnomex.feature.player.presentation.tv.control.error

import com.obnomex.tornado.drawable.IconsHelper
import toothpick.Factory
import toothpick.Scope

class TvErrorControl__Factory : Factory<TvErrorControl> {
    override fun createInstance(scope: Scope): TvErrorControl {
        // Resolves the dependency from the scope that getTargetScope returns, which is the
        // caller's own scope.
        val param1 = getTargetScope(scope).getInstance(IconsHelper::class.java) as IconsHelper
        return TvErrorControl(param1)
    }

    override fun getTargetScope(scope: Scope): Scope {
        // With no scope annotation, the control is created in whichever scope requests it.
        return scope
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

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}
