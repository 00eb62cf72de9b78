/*
 * Toothpick factory for UnlinkBoxUseCase. On every createInstance call it resolves a
 * PairingRepository from the given scope and builds a new use case around it. Each annotation
 * query returns false.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import toothpick.Factory
import toothpick.Scope

class UnlinkBoxUseCase__Factory : Factory<com.obnomex.feature.pairing.domain.tv.usecase.UnlinkBoxUseCase> {
  /**
   * Keeps the caller's scope, so the repository lookup starts there.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.domain.tv.usecase.UnlinkBoxUseCase {
    var memberScope = getTargetScope(scope)
    val param1 = memberScope.getInstance(com.obnomex.feature.pairing.domain.tv.repository.PairingRepository::class.java) as com.obnomex.feature.pairing.domain.tv.repository.PairingRepository
    return com.obnomex.feature.pairing.domain.tv.usecase.UnlinkBoxUseCase(param1)
  }
  
  /**
   * This flag and the four below are false, since the use case has no releasable, singleton or
   * scope annotation.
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
