/*
 * Builds CanShowAppRatingUseCase for Toothpick. createInstance looks up each of the six
 * constructor dependencies by class in the scope chosen by getTargetScope, then passes them in
 * declared order. All annotation flags report false, so the factory asks Toothpick for no scoping,
 * singleton or releasable handling.
 */
package com.obnomex.feature.apprating.domain.usecase

import apprating.AppRatingPreferences as AppRatingPreferencesHelper
import appratingtagging.AppRatingTaggingPlan
import com.obnomex.utils.time.clock.ClockRepository
import app.core2.ColdStartCountSupplier
import com.obnomex.component.config.domain.Config
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class CanShowAppRatingUseCase__Factory : Factory<CanShowAppRatingUseCase> {

  override fun createInstance(scope: Scope): CanShowAppRatingUseCase {
    val targetScope = getTargetScope(scope)
    // The lookups feed the constructor positionally, so their order must match its parameter
    // order; the preferences type is imported under an alias.
    val param1 = targetScope.getInstance(AppRatingPreferencesHelper::class.java)
    val param2 = targetScope.getInstance(ClockRepository::class.java)
    val param3 = targetScope.getInstance(Config::class.java)
    val param4 = targetScope.getInstance(ColdStartCountSupplier::class.java)
    val param5 = targetScope.getInstance(AppRatingTaggingPlan::class.java)
    val param6 = targetScope.getInstance(DispatcherProvider::class.java)
    return CanShowAppRatingUseCase(param1, param2, param3, param4, param5, param6)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
