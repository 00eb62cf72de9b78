/*
 * Toothpick factory that builds DefaultPremiumOffersResourceProvider from a Context and a Config
 * taken from the given scope.
 */
package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class DefaultPremiumOffersResourceProvider__Factory : Factory<DefaultPremiumOffersResourceProvider> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): DefaultPremiumOffersResourceProvider {
    // Both dependencies come from one target scope, which is the incoming scope itself. They are
    // passed in constructor order, Context first and then Config.
    val targetScope = getTargetScope(scope)
    val param1: Context = targetScope.getInstance(android.content.Context::class.java)
    val param2: Config = targetScope.getInstance(Config::class.java)
    return DefaultPremiumOffersResourceProvider(param1, param2)
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false
}
