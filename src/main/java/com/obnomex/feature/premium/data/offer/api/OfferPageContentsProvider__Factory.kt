/*
 * Toothpick factory that creates an OfferPageContentsProvider from the Config bound in the given
 * scope. All annotation flags are false and getTargetScope returns the caller's scope, so nothing
 * is cached and every createInstance call yields a new instance.
 */
package com.obnomex.feature.premium.data.offer.api

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class OfferPageContentsProvider__Factory : Factory<OfferPageContentsProvider> {
public override fun createInstance(scope: Scope): OfferPageContentsProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Config::class.java) as Config
    return OfferPageContentsProvider(param1)
  }

public override fun hasReleasableAnnotation(): Boolean = false

public override fun hasProvidesReleasableAnnotation(): Boolean = false

public override fun hasScopeAnnotation(): Boolean = false

public override fun hasSingletonAnnotation(): Boolean = false

public override fun hasProvidesSingletonAnnotation(): Boolean = false

/**
 * Resolution happens in whatever scope the caller passes, not in a parent scope.
 */
public override fun getTargetScope(scope: Scope): Scope = scope
}
