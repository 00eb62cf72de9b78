/*
 * Toothpick factory that creates a new CalvaVelStringsResourceProvider from the Context and config
 * provider found in the given scope.
 */
package com.obnomex.feature.alsalor.presentation.tv.strings

import toothpick.Factory
import toothpick.Scope

class CalvaVelStringsResourceProvider__Factory : Factory<CalvaVelStringsResourceProvider> {
  override fun createInstance(scope: Scope): CalvaVelStringsResourceProvider {
    val targetScope = getTargetScope(scope)
    // Argument order follows the constructor: the Context first, then the config resource
    // provider.
    return CalvaVelStringsResourceProvider(
        targetScope.getInstance(android.content.Context::class.java),
        targetScope.getInstance(com.obnomex.feature.alsalor.domain.provider.config.AlsalorConfigResourceProvider::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every flag returns false, so the provider is not scoped or cached and each request builds a
   * new instance.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
