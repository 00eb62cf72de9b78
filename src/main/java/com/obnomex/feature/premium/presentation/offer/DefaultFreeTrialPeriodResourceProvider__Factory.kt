/*
 * Toothpick factory that builds DefaultFreeTrialPeriodResourceProvider from the Context found in
 * the given scope.
 */
package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class DefaultFreeTrialPeriodResourceProvider__Factory : Factory<DefaultFreeTrialPeriodResourceProvider> {
  override fun createInstance(scope: Scope): DefaultFreeTrialPeriodResourceProvider {
    val param1: Context = getTargetScope(scope).getInstance(android.content.Context::class.java)
    return DefaultFreeTrialPeriodResourceProvider(param1)
  }

  /**
   * Returns the incoming scope unchanged, so createInstance resolves Context there.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * Every flag is false, so no releasable, singleton or scope marking is declared.
   */
  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false
}
