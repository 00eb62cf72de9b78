/*
 * Builds ConfigGetSupportedProfileTypesUseCaseImpl for Toothpick by resolving Config from the
 * requesting scope and passing it as the only constructor argument; all annotation flags are
 * false, so nothing is cached and each request builds a new instance.
 */
package com.obnomex.feature.profile.domain.usecase

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class ConfigGetSupportedProfileTypesUseCaseImpl__Factory : Factory<ConfigGetSupportedProfileTypesUseCaseImpl> {
  override fun createInstance(scope: Scope): ConfigGetSupportedProfileTypesUseCaseImpl {
    val param0: Config
    // getTargetScope returns the caller's scope, so Config must be bound there or in a parent
    // scope.
    param0 = getTargetScope(scope).getInstance(Config::class.java) as Config
    return ConfigGetSupportedProfileTypesUseCaseImpl(
           
        param0
        )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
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

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
