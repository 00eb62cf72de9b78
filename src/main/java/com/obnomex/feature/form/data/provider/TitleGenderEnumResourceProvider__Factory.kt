/*
 * Toothpick factory that creates a TitleGenderEnumResourceProvider without reading anything from
 * the scope.
 */
package com.obnomex.feature.form.data.provider

import toothpick.Factory
import toothpick.Scope

class TitleGenderEnumResourceProvider__Factory : Factory<TitleGenderEnumResourceProvider> {
  /**
   * The scope is not used, so each injection gets its own new instance.
   */
  override fun createInstance(scope: Scope): TitleGenderEnumResourceProvider {
    return TitleGenderEnumResourceProvider()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * False here and in the other flags: no scope binding, no singleton and nothing releasable.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
