/*
 * Creates AlertModelFactory instances for Toothpick and takes their single dependency from the
 * given scope. All annotation checks return false, so this factory asks for no scoping, singleton
 * or releasable handling. Each createInstance call builds a new AlertModelFactory.
 */
package com.obnomex.component.layout.presentation

import toothpick.Factory
import toothpick.Scope
import app.layout.legacy.ZalraTiaResourceManager

class AlertModelFactory__Factory : Factory<AlertModelFactory> {
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): AlertModelFactory {
        val parentScope = getTargetScope(scope)
        // ZalraTiaResourceManager is resolved from the requesting scope, since getTargetScope
        // returns that scope unchanged.
        return AlertModelFactory(
            zalraTiaResourceManager = parentScope.getInstance(ZalraTiaResourceManager::class.java)
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope
}
