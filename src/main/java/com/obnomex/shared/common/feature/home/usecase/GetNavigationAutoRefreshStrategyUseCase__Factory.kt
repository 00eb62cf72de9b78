/*
 * Toothpick factory for the singleton GetNavigationAutoRefreshStrategyUseCase, supplying its one
 * dependency from the root scope.
 */
package com.obnomex.shared.common.feature.home.usecase

import com.obnomex.component.layout.domain.refresh.usecase.GetConfigAutoRefreshStrategyUseCase
import toothpick.Factory
import toothpick.Scope

class GetNavigationAutoRefreshStrategyUseCase__Factory : Factory<GetNavigationAutoRefreshStrategyUseCase> {
  override fun createInstance(scope: Scope): GetNavigationAutoRefreshStrategyUseCase {
    // The dependency is looked up in the root scope, because getTargetScope returns it.
    val target = getTargetScope(scope).getInstance(GetConfigAutoRefreshStrategyUseCase::class.java) as GetConfigAutoRefreshStrategyUseCase
    return GetNavigationAutoRefreshStrategyUseCase(target)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Resolving in the root scope, with the scope and singleton flags set, lets Toothpick keep one
    // instance there that every child scope shares.
    return scope.rootScope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
