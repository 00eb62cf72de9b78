/*
 * Builds a BedrockFindPairedUserByIdUseCase for Toothpick, giving it whatever
 * GetPairedUserListUseCase the requesting scope binds.
 */
package com.obnomex.feature.pairing.domain.tv.usecase

import toothpick.Factory
import toothpick.Scope

class BedrockFindPairedUserByIdUseCase__Factory : Factory<BedrockFindPairedUserByIdUseCase> {
  override fun createInstance(scope: Scope): BedrockFindPairedUserByIdUseCase {
    val targetScope = getTargetScope(scope)
    // This is resolved from the target scope, which here is the calling scope, so a child scope's
    // binding of this use case takes precedence over a parent's.
    val param1 = targetScope.getInstance(GetPairedUserListUseCase::class.java)
    return BedrockFindPairedUserByIdUseCase(param1)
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
