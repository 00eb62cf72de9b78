/*
 * Builds DefaultParentalControlConfiguration for Toothpick by calling its no-argument constructor,
 * so creation reads nothing from the scope. Every flag reports false, so the binding is unscoped
 * and is not cached as a singleton. getTargetScope hands back the scope it was given.
 */
package com.obnomex.feature.parentalcontrol.presentation

import toothpick.Factory
import toothpick.Scope

/**
 * Factory for [com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlConfiguration].
 */
public class DefaultParentalControlConfiguration__Factory : Factory<com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlConfiguration> {
  public override fun createInstance(scope: Scope): com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlConfiguration {
    return com.obnomex.feature.parentalcontrol.presentation.DefaultParentalControlConfiguration()
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
