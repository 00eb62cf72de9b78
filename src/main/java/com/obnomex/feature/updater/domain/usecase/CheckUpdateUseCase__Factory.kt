/*
 * Toothpick factory for CheckUpdateUseCase that resolves its four constructor arguments from the
 * given scope. It declares no scope, singleton or releasable annotation.
 */
package com.obnomex.feature.updater.domain.usecase

import app.tagging.UpdaterTaggingPlan
import app.updater2.CheckAllStrategiesForUpdaterResultUseCase
import app.updater2.GetOSVersionCodeUseCase
import app.updater2.GetOrThrottleUpdateUseCase
import toothpick.Factory
import toothpick.Scope

class CheckUpdateUseCase__Factory : Factory<CheckUpdateUseCase> {
  override fun createInstance(scope: Scope): CheckUpdateUseCase {
    val targetScope = getTargetScope(scope)
    // Arguments are resolved by class from the passed scope and given in constructor order.
    // GetOSVersionCodeUseCase is fetched as well because the constructor takes it as a parameter,
    // so the scope must supply all four types.
    return CheckUpdateUseCase((targetScope.getInstance(CheckAllStrategiesForUpdaterResultUseCase::class.java) as CheckAllStrategiesForUpdaterResultUseCase), (targetScope.getInstance(GetOrThrottleUpdateUseCase::class.java) as GetOrThrottleUpdateUseCase), (targetScope.getInstance(UpdaterTaggingPlan::class.java) as UpdaterTaggingPlan), (targetScope.getInstance(GetOSVersionCodeUseCase::class.java) as GetOSVersionCodeUseCase))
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
