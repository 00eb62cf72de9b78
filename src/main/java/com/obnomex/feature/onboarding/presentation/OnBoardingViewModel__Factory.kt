/*
 * Toothpick factory that builds an OnBoardingViewModel from the scope it is given. It looks up a
 * UserSupplier, an AuthenticationRepository and the retrievable-purchases use case, casts each
 * one, then passes them to the constructor in that order.
 */
package com.obnomex.feature.onboarding.presentation

import auth.AuthenticationRepository
import com.obnomex.feature.premium.domain.subscription.usecase.HasRetrievableInAppPurchasesUseCase as HasRetrievablePurchasesUseCase
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier

class OnBoardingViewModel__Factory : Factory<OnBoardingViewModel> {
    override fun createInstance(scope: Scope): OnBoardingViewModel {
        // Lookups use the caller's own scope, because getTargetScope returns it unchanged.
        val targetScope = getTargetScope(scope)
        val userSupplier: UserSupplier = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
        val authenticationRepository: AuthenticationRepository =
            targetScope.getInstance(AuthenticationRepository::class.java) as AuthenticationRepository
        // The alias HasRetrievablePurchasesUseCase stands for HasRetrievableInAppPurchasesUseCase,
        // so that is the type requested.
        val hasRetrievablePurchasesUseCase: HasRetrievablePurchasesUseCase =
            targetScope.getInstance(HasRetrievablePurchasesUseCase::class.java) as HasRetrievablePurchasesUseCase
        return OnBoardingViewModel(userSupplier, authenticationRepository, hasRetrievablePurchasesUseCase)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * Every annotation flag returns false, so the view model is neither bound to a scope nor kept
     * as a singleton.
     */
    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }
}
