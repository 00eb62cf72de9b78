/*
 * Builds a JwtModule.JwtConfigProvider for Toothpick, taking its Config from the scope it is asked
 * in. Every annotation flag is false, so this factory itself marks nothing as scoped, singleton or
 * releasable.
 */
package com.obnomex.component.jwt.interceptor.inject

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class `JwtModule$JwtConfigProvider__Factory` : Factory<JwtModule.JwtConfigProvider> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): JwtModule.JwtConfigProvider {
        val parentScope = getTargetScope(scope)
        return JwtModule.JwtConfigProvider(parentScope.getInstance(Config::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope = scope
}
