/*
 * Builds ConfigImpl in the scope it is asked in. The two prefix Strings are resolved by qualifier
 * names written as full annotation class names, and the use case and state supplier are resolved
 * by type.
 */
package com.obnomex.component.config.domain

import com.obnomex.component.config.domain.applaunch.usecase.GetLocalAppLaunchUseCase
import app.config5.ConfigStateSupplier
import toothpick.Factory
import toothpick.Scope

internal class ConfigImpl__Factory : Factory<ConfigImpl> {
  override fun createInstance(scope: Scope): ConfigImpl {
    val targetScope = getTargetScope(scope)
    return ConfigImpl(targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.PlatformPrefix"), targetScope.getInstance(String::class.java, "com.obnomex.utils.platform.inject.EnvironmentPrefix"), targetScope.getInstance(GetLocalAppLaunchUseCase::class.java), targetScope.getInstance(ConfigStateSupplier::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All flags are false, so the factory ties the instance to no scope and no singleton.
   */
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
