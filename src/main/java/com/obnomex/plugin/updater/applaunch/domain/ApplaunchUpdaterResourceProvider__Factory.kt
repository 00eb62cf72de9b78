/*
 * Builds ApplaunchUpdaterResourceProvider for Toothpick by resolving a Config from the requesting
 * scope and handing it to the constructor. Every flag method returns false, so the class gets no
 * scope, singleton or releasable treatment.
 */
package com.obnomex.plugin.updater.applaunch.domain

import com.obnomex.component.config.domain.Config

import toothpick.Factory
import toothpick.Scope

class ApplaunchUpdaterResourceProvider__Factory : Factory<ApplaunchUpdaterResourceProvider> {
  override fun createInstance(scope: Scope): ApplaunchUpdaterResourceProvider {
    // Since getTargetScope returns its argument, Config is resolved where the request was made.
    val targetScope = getTargetScope(scope)
    return ApplaunchUpdaterResourceProvider(targetScope.getInstance(com.obnomex.component.config.domain.Config::class.java) as Config)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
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
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
