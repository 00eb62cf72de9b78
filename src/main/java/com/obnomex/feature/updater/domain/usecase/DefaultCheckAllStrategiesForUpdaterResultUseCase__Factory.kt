/*
 * Toothpick factory that builds DefaultCheckAllStrategiesForUpdaterResultUseCase from an
 * UpdaterStrategyCollection resolved in the given scope. It declares no scope, singleton or
 * releasable annotation.
 */
package com.obnomex.feature.updater.domain.usecase

import app.updater.UpdaterStrategyCollection
import toothpick.Factory
import toothpick.Scope

class DefaultCheckAllStrategiesForUpdaterResultUseCase__Factory : Factory<DefaultCheckAllStrategiesForUpdaterResultUseCase> {
  override fun createInstance(scope: Scope): DefaultCheckAllStrategiesForUpdaterResultUseCase {
    val targetScope = getTargetScope(scope)
    // The collection is fetched by class from the passed scope. The use case later casts it to
    // TvUpdaterStrategyFactory, so that is the class it works with.
    return DefaultCheckAllStrategiesForUpdaterResultUseCase((targetScope.getInstance(UpdaterStrategyCollection::class.java) as UpdaterStrategyCollection))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
