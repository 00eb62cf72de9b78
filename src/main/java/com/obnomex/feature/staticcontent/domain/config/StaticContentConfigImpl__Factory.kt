/*
 * Toothpick factory that builds StaticContentConfigImpl, resolving its Config dependency from the
 * scope it is given. Every annotation query returns false, so instances are not singletons, not
 * releasable and not tied to a scope annotation.
 */
package com.obnomex.feature.staticcontent.domain.config

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class StaticContentConfigImpl__Factory : Factory<StaticContentConfigImpl> {
    override fun createInstance(scope: Scope): StaticContentConfigImpl {
        // The target scope is simply the scope passed in, so Config is resolved where the request
        // was made.
        val targetScope = getTargetScope(scope)
        return StaticContentConfigImpl(targetScope.getInstance(Config::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
