/*
 * Toothpick factory that builds NoOpAlternativePairingMethod directly; the constructor takes
 * nothing, so no dependency is looked up in the scope.
 */
package com.obnomex.feature.pairing.domain.tv.alternativepairing

import toothpick.Factory
import toothpick.Scope

class NoOpAlternativePairingMethod__Factory : Factory<NoOpAlternativePairingMethod> {

    @Suppress("unchecked_cast", "SimplifyOperatorToText")
    override fun createInstance(scope: Scope): NoOpAlternativePairingMethod {
        return NoOpAlternativePairingMethod()
    }

    /**
     * Returns the scope it is given, so the instance belongs to whichever scope asked for it.
     */
    override fun getTargetScope(scope: Scope): Scope =
        scope

    /**
     * All five annotation flags return false: the class is not marked as scoped, singleton or
     * releasable.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
