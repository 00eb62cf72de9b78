/*
 * Toothpick factory that builds DefaultAvatarSelectionResourceManager from the Context bound in
 * the given scope; createInstance constructs a new object on every call, and every annotation
 * query returns false, so no singleton, scope or releasable binding is declared.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/** Factory for com.obnomex.feature.profile.presentation.updateavatar.DefaultAvatarSelectionResourceManager. */
public class DefaultAvatarSelectionResourceManager__Factory : Factory<DefaultAvatarSelectionResourceManager> {
    override fun createInstance(scope: Scope): DefaultAvatarSelectionResourceManager =
        DefaultAvatarSelectionResourceManager((getTargetScope(scope).getInstance(Context::class.java) as Context))

    /**
     * Returning the caller's scope unchanged means the Context is resolved from whichever scope
     * requests the instance.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
