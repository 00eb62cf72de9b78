/*
 * Builds TvAndroidDestinationFactory for Toothpick by reading its five constructor dependencies
 * from the given scope, in constructor order. With every scope, singleton and releasable flag
 * false, each createInstance call makes a new instance.
 */
package com.obnomex.shared.tv.feature.layout.presentation

import com.obnomex.component.config.domain.Config
import com.obnomex.component.navigation.presentation.LoadedAppDestinationProvider
import com.obnomex.feature.catalog.presentation.tv.ZalraTiaFragmentFactory
import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.feature.staticcontent.domain.usecase.GetLegalPageTypeUseCase
import toothpick.Factory
import toothpick.Scope

class TvAndroidDestinationFactory__Factory : Factory<TvAndroidDestinationFactory> {
  override fun createInstance(scope: Scope): TvAndroidDestinationFactory {
    val targetScope = getTargetScope(scope)
    return TvAndroidDestinationFactory(targetScope.getInstance(LoadedAppDestinationProvider::class.java)
    , targetScope.getInstance(Config::class.java)
    , targetScope.getInstance(PlayerConfig::class.java)
    , targetScope.getInstance(GetLegalPageTypeUseCase::class.java)
    , targetScope.getInstance(ZalraTiaFragmentFactory::class.java)
    )
  }
  override fun hasScopeAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  /**
   * The scope is returned as it is, so dependencies are looked up in the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation() = false
  override fun hasSingletonAnnotation() = false
}
