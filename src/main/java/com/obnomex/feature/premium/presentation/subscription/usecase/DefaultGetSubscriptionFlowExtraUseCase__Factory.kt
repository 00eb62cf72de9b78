/*
 * Toothpick factory that builds DefaultGetSubscriptionFlowExtraUseCase through its empty
 * constructor without looking anything up in the scope. Every annotation query answers false and
 * the target scope is the scope passed in, so Toothpick treats the class as unscoped,
 * non-singleton and not releasable.
 */
package com.obnomex.feature.premium.presentation.subscription.usecase

import toothpick.Factory
import toothpick.Scope

public class DefaultGetSubscriptionFlowExtraUseCase__Factory : Factory<DefaultGetSubscriptionFlowExtraUseCase> {
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): DefaultGetSubscriptionFlowExtraUseCase {
        return DefaultGetSubscriptionFlowExtraUseCase()
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false
}
