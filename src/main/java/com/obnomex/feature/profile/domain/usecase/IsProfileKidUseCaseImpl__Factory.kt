/*
 * Builds IsProfileKidUseCaseImpl for Toothpick by fetching GetProfileUseCase from the scope it is
 * given and passing it to the constructor.
 */
package com.obnomex.feature.profile.domain.usecase

import toothpick.Factory
import toothpick.Scope

class IsProfileKidUseCaseImpl__Factory : Factory<IsProfileKidUseCaseImpl> {
  /**
   * Unscoped: ProfileKidModule's singleton binding keeps the one instance.
   */
  override fun createInstance(scope: Scope): IsProfileKidUseCaseImpl {
    val param0: GetProfileUseCase
    // The lookup uses the caller's own scope, because getTargetScope returns it unchanged. Every
    // annotation check below reports false.
    param0 = getTargetScope(scope).getInstance(GetProfileUseCase::class.java) as GetProfileUseCase
    return IsProfileKidUseCaseImpl(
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
