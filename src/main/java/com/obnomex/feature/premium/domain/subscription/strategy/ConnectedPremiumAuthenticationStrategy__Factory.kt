/*
 * Toothpick factory that builds ConnectedPremiumAuthenticationStrategy by fetching its
 * UserSupplier from the requesting scope and passing it to the constructor.
 */
package com.obnomex.feature.premium.domain.subscription.strategy

import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class ConnectedPremiumAuthenticationStrategy__Factory : Factory<ConnectedPremiumAuthenticationStrategy> {
    override fun createInstance(scope: Scope): ConnectedPremiumAuthenticationStrategy {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
        return ConnectedPremiumAuthenticationStrategy(param1)
    }
    /**
     * The factory returns the caller's own scope and answers false to every annotation flag, so
     * Toothpick treats the class as unscoped and builds a new instance on each request.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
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

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }
}
