/*
 * Toothpick factory that creates PairingRepositoryImpl by fetching a PairingServer from the
 * requesting scope and handing it to the constructor.
 */
package com.obnomex.feature.pairing.data.tv.repository

import toothpick.Factory
import toothpick.Scope

internal class PairingRepositoryImpl__Factory : Factory<com.obnomex.feature.pairing.data.tv.repository.PairingRepositoryImpl> {
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.data.tv.repository.PairingRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // If the scope binds a value of another type, this cast throws ClassCastException during
    // creation.
    val param1 = targetScope.getInstance(com.obnomex.feature.pairing.data.tv.api.PairingServer::class.java) as com.obnomex.feature.pairing.data.tv.api.PairingServer
    return com.obnomex.feature.pairing.data.tv.repository.PairingRepositoryImpl(param1)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * All annotation flags are false, so no singleton or releasable caching applies and each
   * injection gets a fresh repository.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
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
}
