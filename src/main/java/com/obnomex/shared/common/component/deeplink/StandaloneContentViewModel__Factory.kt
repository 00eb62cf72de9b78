/*
 * Builds StandaloneContentViewModel for Toothpick. createInstance resolves both use cases from the
 * scope picked by getTargetScope, casts them, and passes them to the constructor in declared
 * order. Every has* method returns false, so no scope or singleton rule applies and each call
 * produces a new instance.
 */
package com.obnomex.shared.common.component.deeplink

import toothpick.Factory
import toothpick.Scope

class StandaloneContentViewModel__Factory : Factory<com.obnomex.shared.common.component.deeplink.StandaloneContentViewModel> {

  override fun createInstance(scope: Scope): com.obnomex.shared.common.component.deeplink.StandaloneContentViewModel {
    // getTargetScope hands back the caller's scope unchanged, so both lookups start there rather
    // than in a parent or named scope.
    val targetScope = getTargetScope(scope)
    val navigationEventUseCase = targetScope.getInstance(com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase::class.java) as com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
    val deepLinkToNavigationRequestUseCase = targetScope.getInstance(com.obnomex.shared.common.feature.home.usecase.DeepLinkToNavigationRequestUseCase::class.java) as com.obnomex.shared.common.feature.home.usecase.DeepLinkToNavigationRequestUseCase
    return com.obnomex.shared.common.component.deeplink.StandaloneContentViewModel(navigationEventUseCase, deepLinkToNavigationRequestUseCase)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
