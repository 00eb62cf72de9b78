/*
 * Builds `GetLayoutAutoRefreshStrategyUseCase` for Toothpick from the root scope. It first obtains
 * `GetConfigAutoRefreshStrategyUseCase`, which is also a root singleton, so the two share one
 * lifetime.
 */
package com.obnomex.component.layout.domain.refresh.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("CyclomaticComplexMethod")
internal class GetLayoutAutoRefreshStrategyUseCase__Factory : Factory<com.obnomex.component.layout.domain.refresh.usecase.GetLayoutAutoRefreshStrategyUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.refresh.usecase.GetLayoutAutoRefreshStrategyUseCase {
  	val param1: com.obnomex.component.layout.domain.refresh.usecase.GetConfigAutoRefreshStrategyUseCase
  	getTargetScope(scope).run {
  		// Resolving through the injector, rather than constructing directly, reuses the single
  		// cached config strategy instance.
  		param1=getInstance(com.obnomex.component.layout.domain.refresh.usecase.GetConfigAutoRefreshStrategyUseCase::class.java)
  	}
  	return com.obnomex.component.layout.domain.refresh.usecase.GetLayoutAutoRefreshStrategyUseCase(param1)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Together with the singleton flag, this marks the class as scoped, so Toothpick caches the
   * first instance it builds in the target scope.
   */
  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
