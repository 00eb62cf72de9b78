/*
 * Toothpick factory that builds DefaultGetOrThrottleUpdateUseCase from the
 * UpdatePromptThrottlingRepository bound in the given scope. It declares no scope, singleton or
 * releasable annotation.
 */
package com.obnomex.feature.updater.domain.usecase

import app.throttling.UpdatePromptThrottlingRepository
import toothpick.Factory
import toothpick.Scope

class DefaultGetOrThrottleUpdateUseCase__Factory : Factory<DefaultGetOrThrottleUpdateUseCase> {
  override fun createInstance(scope: Scope): DefaultGetOrThrottleUpdateUseCase {
    val targetScope = getTargetScope(scope)
    // The repository is resolved by its interface type. The use case casts it back to
    // DefaultUpdatePromptThrottlingRepository, so that must be the bound class.
    return DefaultGetOrThrottleUpdateUseCase((targetScope.getInstance(UpdatePromptThrottlingRepository::class.java) as UpdatePromptThrottlingRepository))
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
