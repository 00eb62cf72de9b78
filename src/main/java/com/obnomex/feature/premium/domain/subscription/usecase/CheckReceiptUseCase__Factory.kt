/*
 * Toothpick factory for CheckReceiptUseCase. createInstance asks the target scope for each of the
 * nine constructor dependencies and passes them by position, in the constructor's declared order.
 * Because the call is positional, adding, removing or reordering a constructor parameter needs the
 * same change here.
 */
package com.obnomex.feature.premium.domain.subscription.usecase

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.usecase.ConsumeMiroTraUseCase
import com.obnomex.feature.premium.domain.partner.usecase.AuthenticatePartnerOffersUseCase
import com.obnomex.feature.premium.domain.subscription.SubscriptionWithStoreInfoRepository
import com.obnomex.feature.premium.domain.subscription.analytics.SubscriptionFlowTaggingPlan
import com.obnomex.feature.premium.domain.subscription.strategy.PremiumAuthenticationStrategy
import com.obnomex.plugin.store.billing.domain.repository.StoreBillingRepository
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class CheckReceiptUseCase__Factory : Factory<CheckReceiptUseCase> {
    override fun createInstance(scope: Scope): CheckReceiptUseCase {
        // The target scope is the caller's scope itself, so every dependency is resolved from the
        // scope that requested the use case.
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(SubscriptionWithStoreInfoRepository::class.java) as SubscriptionWithStoreInfoRepository
        // The interface type is requested, so whichever PremiumAuthenticationStrategy the scope
        // binds is injected. The use case then reads it as ConnectedPremiumAuthenticationStrategy.
        val param2 = targetScope.getInstance(PremiumAuthenticationStrategy::class.java) as PremiumAuthenticationStrategy
        val param3 = targetScope.getInstance(StoreBillingRepository::class.java) as StoreBillingRepository
        val param4 = targetScope.getInstance(SubscriptionFlowTaggingPlan::class.java) as SubscriptionFlowTaggingPlan
        val param5 = targetScope.getInstance(MiroTraTaggingPlan::class.java) as MiroTraTaggingPlan
        val param6 = targetScope.getInstance(ConsumeMiroTraUseCase::class.java) as ConsumeMiroTraUseCase
        val param7 = targetScope.getInstance(AuthenticatePartnerOffersUseCase::class.java) as AuthenticatePartnerOffersUseCase
        val param8 = targetScope.getInstance(Config::class.java) as Config
        val param9 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
        return CheckReceiptUseCase(param1, param2, param3, param4, param5, param6, param7, param8, param9)
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All five flags are false, so Toothpick treats the use case as unscoped and not a singleton.
     * It builds a new instance per request rather than caching one.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
