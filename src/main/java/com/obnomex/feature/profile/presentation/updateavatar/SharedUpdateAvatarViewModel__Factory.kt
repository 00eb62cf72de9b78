/*
 * Toothpick factory for SharedUpdateAvatarViewModel, whose constructor takes no dependencies, so
 * the scope is never read while building.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import toothpick.Factory
import toothpick.Scope

/** Factory for com.obnomex.feature.profile.presentation.updateavatar.SharedUpdateAvatarViewModel. */
public class SharedUpdateAvatarViewModel__Factory : Factory<SharedUpdateAvatarViewModel> {
    /**
     * Builds a new instance on each call; every annotation query below returns false, so no
     * singleton, scope or releasable binding is declared.
     */
    override fun createInstance(scope: Scope): SharedUpdateAvatarViewModel =
        SharedUpdateAvatarViewModel()

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
