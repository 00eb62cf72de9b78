/*
 * Builds DecodeJwtUseCase for Toothpick: createInstance gets the target scope, resolves a
 * StackTraceTaggingPlan from it by class, and passes it to the constructor. Every annotation flag
 * returns false, so the instance is neither bound to a scope nor kept as a singleton.
 */
package com.obnomex.utils.jwt.domain.usecase

import com.obnomex.utils.logging.StackTraceTaggingPlan

import toothpick.Factory
import toothpick.Scope

class DecodeJwtUseCase__Factory : Factory<com.obnomex.utils.jwt.domain.usecase.DecodeJwtUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.utils.jwt.domain.usecase.DecodeJwtUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(StackTraceTaggingPlan::class.java) as StackTraceTaggingPlan
    return com.obnomex.utils.jwt.domain.usecase.DecodeJwtUseCase(param1
    )
  }

  /**
   * Returns the scope it is given, so lookups start from the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
