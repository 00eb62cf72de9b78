/*
 * Supplies TransitionManagerSideViewPresenter to Toothpick by calling its no-argument constructor;
 * the flag methods declare no singleton, scope or releasable annotation, and getTargetScope keeps
 * the scope it is given.
 */
package com.obnomex.feature.player.presentation.animation.sideview

import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory. It builds a new instance with the injected defaults on each call.
 */
class TransitionManagerSideViewPresenter__Factory : Factory<TransitionManagerSideViewPresenter> {
    /**
     * The scope parameter is not read, as there is nothing to inject.
     */
    override fun createInstance(scope: Scope): TransitionManagerSideViewPresenter {
        return TransitionManagerSideViewPresenter()
    }

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
