/*
 * Toothpick factory for GenderEnumResourceProvider, which needs nothing from the scope.
 */
package com.obnomex.feature.form.data.provider

import toothpick.Factory
import toothpick.Scope

public class GenderEnumResourceProvider__Factory : Factory<GenderEnumResourceProvider> {
  /**
   * With every flag false, the provider is tied to no scope and is never kept as a singleton or
   * released.
   */
  @Suppress("DEPRECATION") public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * The scope is ignored and each call builds a fresh provider.
   */
  public override fun createInstance(scope: Scope): GenderEnumResourceProvider = GenderEnumResourceProvider()
}
