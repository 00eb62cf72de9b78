/*
 * Toothpick factory for LandingViewModel. It resolves each constructor dependency from the scope
 * it is given and calls the injected constructor. Every annotation flag is false and the target
 * scope is the caller's own, so nothing is cached and each request builds a new view model with
 * fresh subscriptions.
 */
package com.obnomex.feature.landing.presentation

import app.handlers.LandingConfig
import app.handlers.LandingResourceProvider
import app.handlers.LandingTaggingPlan
import com.obnomex.feature.premium.domain.subscription.usecase.HasRetrievableInAppPurchasesUseCase as HasRetrievablePurchasesUseCase
import com.obnomex.utils.user.store.UserSupplier
import com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase
import toothpick.Factory
import toothpick.Scope

class LandingViewModel__Factory : Factory<LandingViewModel> {
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): LandingViewModel {
        // Dependencies are fetched in constructor order. If any of the six cannot be provided from
        // this scope, getInstance fails before the view model is built.
        val targetScope = getTargetScope(scope)
        val providerlandingResourceProviderInstance: LandingResourceProvider = targetScope.getInstance(LandingResourceProvider::class.java)
        val provideruserSupplierInstance: UserSupplier = targetScope.getInstance(UserSupplier::class.java)
        val providertaggingPlanInstance: LandingTaggingPlan = targetScope.getInstance(LandingTaggingPlan::class.java)
        val providerlandingConfigInstance: LandingConfig = targetScope.getInstance(LandingConfig::class.java)
        val providerhasRetrievablePurchasesInstance: HasRetrievablePurchasesUseCase = targetScope.getInstance(HasRetrievablePurchasesUseCase::class.java)
        val providergetBundleStringsProvider: GetBundleStringsUseCase = targetScope.getInstance(GetBundleStringsUseCase::class.java)

        // Argument order must match the constructor: resource provider, user supplier, tagging
        // plan, config, purchases use case, bundle strings use case.
        return LandingViewModel(
                providerlandingResourceProviderInstance,
                provideruserSupplierInstance,
                providertaggingPlanInstance,
                providerlandingConfigInstance,
                providerhasRetrievablePurchasesInstance,
                providergetBundleStringsProvider
        )
    }
}
