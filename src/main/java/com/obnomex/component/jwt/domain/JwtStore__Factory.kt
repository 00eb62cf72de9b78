/*
 * Builds JwtStore for Toothpick with no dependencies. The root target scope and the true scope and
 * singleton flags make it a single instance held in the root scope.
 */
package com.obnomex.component.jwt.domain

import toothpick.Factory
import toothpick.Scope

class JwtStore__Factory : Factory<JwtStore> {
    override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()

    override fun createInstance(scope: Scope) = JwtStore()

    override fun hasProvidesReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasScopeAnnotation() = true

    override fun hasSingletonAnnotation() = true
}
