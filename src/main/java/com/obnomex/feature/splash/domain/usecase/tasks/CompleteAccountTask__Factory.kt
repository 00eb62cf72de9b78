/*
 * Creates CompleteAccountTask for Toothpick by resolving IsAccountCompleteUseCase and UserSupplier
 * from the given scope.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.feature.authentication.domain.common.usecase.IsAccountCompleteUseCase
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class CompleteAccountTask__Factory : Factory<CompleteAccountTask> {
    override fun createInstance(scope: Scope): CompleteAccountTask {
        val targetScope = getTargetScope(scope)
        // The use case is resolved by its interface here, but execute casts it to
        // IsAccountCompleteUseCaseImpl.
        return CompleteAccountTask(isAccountCompleteUseCase = targetScope.getInstance(IsAccountCompleteUseCase::class.java) as IsAccountCompleteUseCase,
     userSupplier = targetScope.getInstance(UserSupplier::class.java) as UserSupplier)
    }

    /**
     * The caller's scope is used unchanged.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All annotation flags are false, so each request gets a new task that the injector does not
     * cache or release.
     */
    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
