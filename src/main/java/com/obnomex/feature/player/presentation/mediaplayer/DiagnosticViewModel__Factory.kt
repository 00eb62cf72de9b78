/*
 * Toothpick factory that builds a DiagnosticViewModel by resolving its five constructor
 * dependencies from the given scope. createInstance constructs a new view model on every call. Its
 * annotation flags all report false, so the view model is not bound to a scope or kept as a
 * singleton.
 */
package com.obnomex.feature.player.presentation.mediaplayer

import analytics.PlayerDiagnosticTaggingPlan
import com.obnomex.feature.player.domain.mediaplayer.usecase.GetAppVersionNameUseCase
import com.obnomex.feature.player.domain.mediaplayer.usecase.GetDeviceVolumeUseCase
import com.obnomex.feature.player.domain.settings.usecase.IsLimitWidevineToL3UseCase
import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class DiagnosticViewModel__Factory : Factory<com.obnomex.feature.player.presentation.mediaplayer.DiagnosticViewModel> {
  override fun createInstance(scope: Scope): com.obnomex.feature.player.presentation.mediaplayer.DiagnosticViewModel {
    val targetScope = getTargetScope(scope)
    // param1 to param5 are passed positionally, so their order must match the constructor's
    // parameter order.
    val param1 = targetScope.getInstance(com.obnomex.feature.player.domain.config.PlayerConfig::class.java) as PlayerConfig
    val param2 = targetScope.getInstance(com.obnomex.feature.player.domain.settings.usecase.IsLimitWidevineToL3UseCase::class.java) as IsLimitWidevineToL3UseCase
    val param3 = targetScope.getInstance(com.obnomex.feature.player.domain.mediaplayer.usecase.GetDeviceVolumeUseCase::class.java) as GetDeviceVolumeUseCase
    val param4 = targetScope.getInstance(analytics.PlayerDiagnosticTaggingPlan::class.java) as PlayerDiagnosticTaggingPlan
    val param5 = targetScope.getInstance(com.obnomex.feature.player.domain.mediaplayer.usecase.GetAppVersionNameUseCase::class.java) as GetAppVersionNameUseCase
    return DiagnosticViewModel(param1, param2, param3, param4, param5)
  }
  /**
   * Returns the caller's scope unchanged, so dependencies come from whichever scope requests the
   * view model.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  /**
   * These flags tell Toothpick that the class carries no releasable, scope or singleton
   * annotation.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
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
}
