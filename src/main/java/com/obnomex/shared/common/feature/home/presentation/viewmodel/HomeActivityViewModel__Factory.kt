/*
 * Builds HomeActivityViewModel for Toothpick. It resolves the config, the navigation use case, the
 * startup task and the deep-link use case from the given scope and passes them positionally to the
 * constructor.
 */
package com.obnomex.shared.common.feature.home.presentation.viewmodel

import com.obnomex.component.config.domain.Config
import com.obnomex.component.navigation.domain.usecase.NavigationEventUseCase
import com.obnomex.shared.common.feature.home.usecase.DeepLinkToNavigationRequestUseCase
import com.obnomex.shared.common.feature.home.usecase.HomeStartupTask
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class HomeActivityViewModel__Factory : Factory<HomeActivityViewModel> {
  /**
   * These flags are all false and the target scope is unchanged, so each request creates a new
   * view model in the caller's scope.
   */
  override fun hasScopeAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun getTargetScope(scope: Scope) = scope

  /**
   * A missing binding makes getInstance throw before the constructor runs, so the view model's
   * init, with its casts and startup launch, never starts.
   */
  override fun createInstance(scope: Scope): HomeActivityViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Config::class.java)
    val param2 = targetScope.getInstance(NavigationEventUseCase::class.java)
    val param3 = targetScope.getInstance(HomeStartupTask::class.java)
    val param4 = targetScope.getInstance(DeepLinkToNavigationRequestUseCase::class.java)
    return HomeActivityViewModel(param1, param2, param3, param4)
  }
}
