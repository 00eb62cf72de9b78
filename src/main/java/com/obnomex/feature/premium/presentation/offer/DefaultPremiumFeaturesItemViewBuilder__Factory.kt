/*
 * Toothpick factory for DefaultPremiumFeaturesItemViewBuilder. The constructor takes nothing, so
 * createInstance reads nothing from the scope.
 */
package com.obnomex.feature.premium.presentation.offer

import toothpick.Factory
import toothpick.Scope

class DefaultPremiumFeaturesItemViewBuilder__Factory : Factory<DefaultPremiumFeaturesItemViewBuilder> {
  override fun createInstance(scope: Scope): DefaultPremiumFeaturesItemViewBuilder {
    return DefaultPremiumFeaturesItemViewBuilder()
  }

  override fun getTargetScope(scope: Scope) = scope

  /**
   * All flags are false, so no releasable, singleton or scope marking is declared.
   */
  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false
}
