/*
 * Builds `GetConfigAutoRefreshStrategyUseCase` for Toothpick and takes its `Config` from the root
 * scope. Because the class is `@Singleton`, the scope and singleton flags make Toothpick create it
 * once there and give that same instance to every scope.
 */
package com.obnomex.component.layout.domain.refresh.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("CyclomaticComplexMethod")
internal class GetConfigAutoRefreshStrategyUseCase__Factory : Factory<com.obnomex.component.layout.domain.refresh.usecase.GetConfigAutoRefreshStrategyUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.refresh.usecase.GetConfigAutoRefreshStrategyUseCase {
  	val param1: com.obnomex.component.config.domain.Config
  	getTargetScope(scope).run {
  		// `Config` is looked up from the root scope, so a binding made only in a child scope is
  		// not seen here.
  		param1=getInstance(com.obnomex.component.config.domain.Config::class.java)
  	}
  	return com.obnomex.component.layout.domain.refresh.usecase.GetConfigAutoRefreshStrategyUseCase(param1)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
