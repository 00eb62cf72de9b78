/*
 * Toothpick factory for UpdateLatestPairingUidUseCase. createInstance resolves a
 * LatestPairedUidRepository from the given scope and builds a new use case with it on every call.
 * All annotation queries return false.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import toothpick.Factory
import toothpick.Scope

class UpdateLatestPairingUidUseCase__Factory : Factory<com.obnomex.feature.pairing.domain.tv.usecase.UpdateLatestPairingUidUseCase> {
  /**
   * Returns the given scope unchanged, so the repository is resolved from where the request was
   * made.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.domain.tv.usecase.UpdateLatestPairingUidUseCase {
    var memberScope = getTargetScope(scope)
    // The repository is requested by its interface type, so whatever the scope binds to
    // LatestPairedUidRepository is what the use case receives.
    val param1 = memberScope.getInstance(com.obnomex.feature.pairing.domain.tv.repository.LatestPairedUidRepository::class.java) as com.obnomex.feature.pairing.domain.tv.repository.LatestPairedUidRepository
    return com.obnomex.feature.pairing.domain.tv.usecase.UpdateLatestPairingUidUseCase(param1)
  }
  
  /**
   * Like the remaining flags, this answers false because no releasable, singleton or scope
   * annotation is present.
   */
  override fun hasReleasableAnnotation(): Boolean {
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
  
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
