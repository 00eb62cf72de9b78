/*
 * Toothpick factory that builds GetDidomiConfigUseCase from the Config bound in the given scope.
 * Each annotation flag returns false, so no scope, singleton or releasable annotation is reported.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class GetDidomiConfigUseCase__Factory : Factory<GetDidomiConfigUseCase> {
  override fun createInstance(scope: Scope): GetDidomiConfigUseCase {
    val targetScope = getTargetScope(scope)
    // getTargetScope returns the scope unchanged, so Config is looked up directly in the caller's
    // scope and is the constructor's only argument.
    val instance = GetDidomiConfigUseCase(targetScope.getInstance(Config::class.java) as Config
    )
    return instance
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
