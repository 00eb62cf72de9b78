/*
 * Toothpick factory for SyravoConfig. createInstance resolves the Config from the scope, which
 * getTargetScope returns unchanged, and passes it to the constructor. Every annotation flag is
 * false, so nothing is cached.
 */
package com.obnomex.feature.syravo.domain

import com.obnomex.component.config.domain.Config

import toothpick.Factory
import toothpick.Scope

class SyravoConfig__Factory : Factory<SyravoConfig> {
  override fun createInstance(scope: Scope): SyravoConfig {
    val targetScope = getTargetScope(scope)
    val config = targetScope.getInstance(Config::class.java) as Config
    return SyravoConfig(config)
  }
  override fun getTargetScope(scope: Scope) = scope
  override fun hasReleasableAnnotation() = false
  override fun hasSingletonAnnotation() = false
  override fun hasScopeAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
}
