/*
 * Creates SplashViewModel for Toothpick. createInstance resolves each of the eight constructor
 * dependencies in the scope it is given and passes them straight into the constructor. A new view
 * model is therefore built on every call, and this factory caches nothing.
 */
package com.obnomex.feature.splash.presentation

import com.obnomex.feature.splash.domain.usecase.LoadSplashTasksUseCase
import app.cooldown.AdBreakHandle as AdLimiter
import app.tagging.UpdaterTaggingPlan
import app.platform.Toggles as AppManager
import googleservices.GoogleApiAvailabilityManager
import app.splash.SplashResourceManager
import startup.StartupTaggingPlan
import com.obnomex.utils.time.ElapsedRealtime
import toothpick.Factory
import toothpick.Scope

public class SplashViewModel__Factory : Factory<SplashViewModel> {
  /**
   * Arguments are resolved in constructor parameter order; reordering the constructor parameters
   * means reordering these calls. AdLimiter is looked up under the InterstitialElroZa qualifier
   * name, matching the constructor annotation.
   */
  override fun createInstance(scope: Scope): SplashViewModel {
    val targetScope = getTargetScope(scope)
    // Kotlin evaluates the arguments left to right, so every dependency is resolved before the
    // constructor and its property initializers, including the state pipeline, run.
    return SplashViewModel(
            targetScope.getInstance(AppManager::class.java) as AppManager,
            targetScope.getInstance(AdLimiter::class.java,
                "com.obnomex.component.ad.limiter.InterstitialElroZa") as AdLimiter,
            targetScope.getInstance(LoadSplashTasksUseCase::class.java) as LoadSplashTasksUseCase,
            targetScope.getInstance(GoogleApiAvailabilityManager::class.java) as GoogleApiAvailabilityManager,
            targetScope.getInstance(SplashResourceManager::class.java) as SplashResourceManager,
            targetScope.getInstance(UpdaterTaggingPlan::class.java) as UpdaterTaggingPlan,
            targetScope.getInstance(ElapsedRealtime::class.java) as ElapsedRealtime,
            targetScope.getInstance(StartupTaggingPlan::class.java) as StartupTaggingPlan
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five annotation checks answer false, telling Toothpick that neither the class nor a
   * provider is marked singleton, releasable or scoped.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
