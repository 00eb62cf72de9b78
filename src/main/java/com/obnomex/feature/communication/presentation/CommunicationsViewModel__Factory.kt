/*
 * Toothpick factory that pulls UserSupplier and CommunicationsResourceProvider from the given
 * scope and builds a fresh CommunicationsViewModel on each createInstance call. It declares no
 * scope, singleton or releasable annotation.
 */
package com.obnomex.feature.communication.presentation

import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class CommunicationsViewModel__Factory : Factory<CommunicationsViewModel> {
    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): CommunicationsViewModel {
        val target = getTargetScope(scope)
        return CommunicationsViewModel(target.getInstance(UserSupplier::class.java),
                target.getInstance(CommunicationsResourceProvider::class.java))
    }

    /**
     * The scope is returned unchanged, so both lookups happen in the caller's scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
