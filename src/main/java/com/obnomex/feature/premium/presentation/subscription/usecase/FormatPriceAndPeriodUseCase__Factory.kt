/*
 * Toothpick factory for FormatPriceAndPeriodUseCase that resolves both constructor arguments from
 * the target scope, which is the scope passed in, then calls the constructor. Every annotation
 * flag is false, so no singleton or releasable handling applies.
 */
package com.obnomex.feature.premium.presentation.subscription.usecase

import app.premium2.StringResourceLookup as PeriodResourceProvider

import toothpick.Factory
import toothpick.Scope

public class FormatPriceAndPeriodUseCase__Factory : Factory<FormatPriceAndPeriodUseCase> {
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): FormatPriceAndPeriodUseCase {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(FormatPeriodUseCase::class.java) as FormatPeriodUseCase
        // The lookup is fetched by the qualifier's fully qualified name, matching the
        // @SimplePeriod annotation on the constructor parameter, so only a binding registered
        // under that name is used.
        val param2 = targetScope.getInstance(PeriodResourceProvider::class.java, "com.obnomex.feature.premium.presentation.offer.SimplePeriod") as PeriodResourceProvider
        return FormatPriceAndPeriodUseCase(param1, param2)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
