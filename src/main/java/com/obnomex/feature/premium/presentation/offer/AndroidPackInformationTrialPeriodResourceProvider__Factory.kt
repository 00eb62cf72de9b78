/*
 * Builds AndroidPackInformationTrialPeriodResourceProvider for Toothpick from the Context in the
 * given scope.
 */
package com.obnomex.feature.premium.presentation.offer

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidPackInformationTrialPeriodResourceProvider__Factory : Factory<AndroidPackInformationTrialPeriodResourceProvider> {
  @Suppress("UNCHECKED_CAST")
  override fun createInstance(scope: Scope): AndroidPackInformationTrialPeriodResourceProvider {
    // getTargetScope returns the incoming scope itself, so the Context must resolve there.
    val param1: Context = getTargetScope(scope).getInstance(android.content.Context::class.java)
    return AndroidPackInformationTrialPeriodResourceProvider(param1)
  }

  override fun getTargetScope(scope: Scope) = scope

  /**
   * Every flag below reports false, so no releasable, singleton or scope marking is declared.
   */
  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false
}
