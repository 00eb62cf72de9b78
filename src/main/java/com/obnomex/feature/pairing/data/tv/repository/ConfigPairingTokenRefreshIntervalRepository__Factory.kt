/*
 * Lets Toothpick build ConfigPairingTokenRefreshIntervalRepository: createInstance resolves a
 * Config from the scope it is given and passes it to the constructor.
 */
package com.obnomex.feature.pairing.data.tv.repository

import toothpick.Factory
import toothpick.Scope

internal class ConfigPairingTokenRefreshIntervalRepository__Factory : Factory<com.obnomex.feature.pairing.data.tv.repository.ConfigPairingTokenRefreshIntervalRepository> {
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.data.tv.repository.ConfigPairingTokenRefreshIntervalRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as com.obnomex.component.config.domain.Config
    return com.obnomex.feature.pairing.data.tv.repository.ConfigPairingTokenRefreshIntervalRepository(param1)
  }

  /**
   * This flag and the others below return false, so Toothpick treats the class as unscoped and
   * builds a new instance for each request.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * Returns the caller's scope unchanged, so the Config dependency is looked up in the scope where
   * the request was made.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
