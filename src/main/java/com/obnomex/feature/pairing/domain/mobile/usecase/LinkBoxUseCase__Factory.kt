/*
 * Toothpick factory for LinkBoxUseCase: it resolves a LinkBoxRepository from the scope passed to
 * createInstance and constructs the use case with it.
 */
package com.obnomex.feature.pairing.domain.mobile.usecase

import toothpick.Factory
import toothpick.Scope

class LinkBoxUseCase__Factory : Factory<com.obnomex.feature.pairing.domain.mobile.usecase.LinkBoxUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.domain.mobile.usecase.LinkBoxUseCase {
    val targetScope = getTargetScope(scope)
    // Resolution happens in the target scope, which getTargetScope makes identical to the incoming
    // one.
    val param1 = targetScope.getInstance(mobilerepository.LinkBoxRepository::class.java) as mobilerepository.LinkBoxRepository
    return com.obnomex.feature.pairing.domain.mobile.usecase.LinkBoxUseCase(param1)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * No scope, singleton or releasable flag is set, so every injection yields a new use case.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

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
