/*
 * Toothpick factory that builds UpdateAvatarViewModel from the GetAvatarsUseCase and
 * DispatcherProvider bound in the given scope; every annotation query returns false, so no
 * singleton, scope or releasable binding is declared.
 */
package com.obnomex.feature.profile.presentation.updateavatar

import com.obnomex.feature.profile.domain.updateavatar.usecase.GetAvatarsUseCase
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

/** Factory for com.obnomex.feature.profile.presentation.updateavatar.UpdateAvatarViewModel. */
public class UpdateAvatarViewModel__Factory : Factory<UpdateAvatarViewModel> {
    override fun createInstance(scope: Scope): UpdateAvatarViewModel {
        // Resolving the target scope once makes both dependencies come from the same scope, which
        // is the caller's own scope here.
        val targetScope = getTargetScope(scope)
        return UpdateAvatarViewModel((targetScope.getInstance(GetAvatarsUseCase::class.java) as GetAvatarsUseCase), (targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider))
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
