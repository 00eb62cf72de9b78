/*
 * Toothpick factory that builds a TvSettingsViewModel from the Config and DeviceNameProvider found
 * in the given scope.
 */
package com.obnomex.features.settings.presentation.tv


import com.obnomex.utils.platform.domain.DeviceNameProvider
import toothpick.Factory
import toothpick.Scope

class TvSettingsViewModel__Factory : Factory<TvSettingsViewModel> {
  override fun createInstance(scope: Scope): TvSettingsViewModel {
    val targetScope = getTargetScope(scope)
    // Config must come first and the device name provider second, matching the constructor's
    // parameters.
    return TvSettingsViewModel(
        targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java),
        targetScope.getInstance(com.obnomex.utils.platform.domain.DeviceNameProvider::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags are false, so each injection creates a fresh view model, which then reads the config
   * again.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
