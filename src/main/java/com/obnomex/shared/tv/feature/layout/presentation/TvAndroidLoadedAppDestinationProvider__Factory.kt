/*
 * Builds TvAndroidLoadedAppDestinationProvider for Toothpick from the Config,
 * GetLegalPageTypeUseCase and LoadedAppDestinationPlugin found in the given scope, in constructor
 * order. With every annotation flag false, each call yields a new instance.
 */
package com.obnomex.shared.tv.feature.layout.presentation

import com.obnomex.component.config.domain.Config
import com.obnomex.component.navigation.presentation.LoadedAppDestinationPlugin
import com.obnomex.feature.staticcontent.domain.usecase.GetLegalPageTypeUseCase
import toothpick.Factory
import toothpick.Scope

class TvAndroidLoadedAppDestinationProvider__Factory : Factory<TvAndroidLoadedAppDestinationProvider> {
  override fun createInstance(scope: Scope): TvAndroidLoadedAppDestinationProvider {
    val targetScope = getTargetScope(scope)
    return TvAndroidLoadedAppDestinationProvider(targetScope.getInstance(Config::class.java)
    , targetScope.getInstance(GetLegalPageTypeUseCase::class.java)
    , targetScope.getInstance(LoadedAppDestinationPlugin::class.java)
    )
  }
  override fun hasScopeAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  /**
   * Dependencies come from the scope passed in, unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation() = false
  override fun hasSingletonAnnotation() = false
}
