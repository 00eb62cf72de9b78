/*
 * Toothpick factory for RedeemCreditsUseCase. createInstance takes the target scope, which is the
 * caller's own scope, fetches CreditsRepository, UserSessionState and CreditsTaggingPlan from it
 * in the order the constructor declares them, and builds the use case. Because every
 * has*Annotation method answers false, Toothpick does not keep the instance as a singleton, mark
 * it releasable, or bind it to a named scope.
 */
package com.obnomex.feature.credits.domain.usecase

import app.user.state.UserSessionState

import analytics.CreditsTaggingPlan
import com.obnomex.feature.credits.domain.repository.CreditsRepository

import toothpick.Factory
import toothpick.Scope

class RedeemCreditsUseCase__Factory : Factory<RedeemCreditsUseCase> {
    override fun createInstance(scope: Scope): RedeemCreditsUseCase {
        val targetScope = getTargetScope(scope)
        val parentScope0 = targetScope
        // One scope serves all three lookups, so the dependencies are resolved against the same
        // bindings.
        val instance0 = parentScope0.getInstance(CreditsRepository::class.java) as CreditsRepository
        val instance1 = parentScope0.getInstance(UserSessionState::class.java) as UserSessionState
        // The third dependency is looked up inline while the argument list is built, after the two
        // held in locals.
        return RedeemCreditsUseCase(instance0, instance1, parentScope0.getInstance(CreditsTaggingPlan::class.java) as CreditsTaggingPlan)
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The scope is returned unchanged, so creation happens in whichever scope asked for the
     * instance.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
