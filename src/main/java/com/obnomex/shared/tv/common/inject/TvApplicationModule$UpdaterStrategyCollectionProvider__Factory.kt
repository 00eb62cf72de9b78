/*
 * Creates UpdaterStrategyCollectionProvider for Toothpick by fetching its one
 * ApplaunchUpdaterTvStrategy from the given scope and passing it to the constructor. It declares
 * no singleton, scope or releasable behaviour, and the module's binding adds no providesSingleton
 * either.
 */
package com.obnomex.shared.tv.common.inject

import com.obnomex.plugin.updater.applaunch.tv.ApplaunchUpdaterTvStrategy

import toothpick.Scope

class `TvApplicationModule$UpdaterStrategyCollectionProvider__Factory` :
    toothpick.Factory<TvApplicationModule.UpdaterStrategyCollectionProvider> {
  override fun createInstance(scope: Scope): TvApplicationModule.UpdaterStrategyCollectionProvider =
      TvApplicationModule.UpdaterStrategyCollectionProvider((getTargetScope(scope).getInstance(ApplaunchUpdaterTvStrategy::class.java))
          as ApplaunchUpdaterTvStrategy)

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasReleasableAnnotation(): kotlin.Boolean = false

  override fun hasSingletonAnnotation(): kotlin.Boolean = false

  override fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false

  override fun hasScopeAnnotation(): kotlin.Boolean = false

  override fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false
}
