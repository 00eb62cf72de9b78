/*
 * Toothpick factory that builds TargetNavigationViewModel from the one NavigationEventUseCase
 * found in the requesting scope. All annotation queries return false, so this factory marks the
 * view model as neither scoped, singleton nor releasable.
 */
package com.obnomex.component.layout.presentation

import toothpick.Factory
import toothpick.Scope

class TargetNavigationViewModel__Factory : Factory<com.obnomex.component.layout.presentation.TargetNavigationViewModel> {

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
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

  /**
   * Builds a new view model on every call. Since getTargetScope returns the given scope, the use
   * case is resolved there directly.
   */
  override fun createInstance(scope: Scope): com.obnomex.component.layout.presentation.TargetNavigationViewModel {
    val targetScope = getTargetScope(scope)
    // bind com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
    val navigationEventUseCase: com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase = targetScope.getInstance(com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase::class.java)
    return com.obnomex.component.layout.presentation.TargetNavigationViewModel(navigationEventUseCase)
  }
}
