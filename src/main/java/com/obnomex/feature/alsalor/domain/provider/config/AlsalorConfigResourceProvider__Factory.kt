/*
 * Creates an AlsalorConfigResourceProvider for Toothpick by looking up a Config in the requesting
 * scope and passing it to the constructor. Every flag returns false, so the provider is unscoped
 * and each lookup builds a new wrapper around whatever Config that scope supplies.
 */
package com.obnomex.feature.alsalor.domain.provider.config

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class AlsalorConfigResourceProvider__Factory : Factory<AlsalorConfigResourceProvider> {
  override fun createInstance(scope: Scope): AlsalorConfigResourceProvider {
    val targetScope = getTargetScope(scope)
    val config = targetScope.getInstance(Config::class.java) as Config
    return AlsalorConfigResourceProvider(
        config
    )
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
