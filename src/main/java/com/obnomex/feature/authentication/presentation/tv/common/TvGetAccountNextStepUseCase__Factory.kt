/*
 * Lets Toothpick build TvGetAccountNextStepUseCase without reflection. createInstance pulls the
 * three dependencies from the scope and calls the constructor with them.
 */
package com.obnomex.feature.authentication.presentation.tv.common

import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase
import com.obnomex.feature.authentication.domain.emailvalidation.usecase.ShouldAskForEmailValidationUseCase
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class TvGetAccountNextStepUseCase__Factory : Factory<TvGetAccountNextStepUseCase> {

    override fun createInstance(scope: Scope): com.obnomex.feature.authentication.presentation.tv.common.TvGetAccountNextStepUseCase {
        // The target scope is resolved first so every lookup goes through it. Here it is simply
        // the scope passed in.
        val scope = getTargetScope(scope)
        // Each lookup is cast to its requested type. The arguments below must stay in the
        // constructor's parameter order, since all are passed positionally.
        val userSupplier = scope.getInstance(UserSupplier::class.java) as UserSupplier
        val isAccountCompleteUseCase =
            scope.getInstance(IsAccountCompleteUseCase::class.java) as IsAccountCompleteUseCase
        val shouldAskForEmailValidationUseCase =
            scope.getInstance(ShouldAskForEmailValidationUseCase::class.java) as ShouldAskForEmailValidationUseCase
        return com.obnomex.feature.authentication.presentation.tv.common.TvGetAccountNextStepUseCase(
            userSupplier,
            isAccountCompleteUseCase,
            shouldAskForEmailValidationUseCase,
        )
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All five annotation checks return false, so Toothpick treats the use case as unscoped and
     * not a singleton. It is also not releasable.
     */
    override fun hasScopeAnnotation(): kotlin.Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): kotlin.Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): kotlin.Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): kotlin.Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): kotlin.Boolean {
        return false
    }
}
