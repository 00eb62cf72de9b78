/*
 * Toothpick factory for IsAllowDownloadOnAllNetworksUseCase that looks up a
 * DeviceSettingsPreferencesRepository in the given scope and passes it as the sole constructor
 * argument.
 */
package com.obnomex.feature.player.domain.settings.usecase

import settings.DeviceSettingsPreferencesRepository
import toothpick.Factory
import toothpick.Scope

public class IsAllowDownloadOnAllNetworksUseCase__Factory :
    Factory<com.obnomex.feature.player.domain.settings.usecase.IsAllowDownloadOnAllNetworksUseCase> {
  public override fun createInstance(scope: Scope): com.obnomex.feature.player.domain.settings.usecase.IsAllowDownloadOnAllNetworksUseCase {
    val targetScope = getTargetScope(scope)
    val parentImpl0 = targetScope.getInstance(DeviceSettingsPreferencesRepository::class.java) as DeviceSettingsPreferencesRepository
    return com.obnomex.feature.player.domain.settings.usecase.IsAllowDownloadOnAllNetworksUseCase(parentImpl0
        )
  }

  /**
   * Returns the scope it receives, so the repository comes from whichever scope requested the use
   * case.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With every annotation flag false, the use case is treated as unscoped rather than as a
   * singleton or releasable instance.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
