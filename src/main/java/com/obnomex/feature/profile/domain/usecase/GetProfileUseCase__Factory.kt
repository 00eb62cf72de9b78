/*
 * Builds GetProfileUseCase for Toothpick by resolving ProfileRepository from the requesting scope;
 * with every annotation flag false, Toothpick creates a new instance per request rather than
 * caching one.
 */
package com.obnomex.feature.profile.domain.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository
import toothpick.Factory
import toothpick.Scope

class GetProfileUseCase__Factory : Factory<GetProfileUseCase> {
  override fun createInstance(scope: Scope): GetProfileUseCase {
    val param0: ProfileRepository
    // IsProfileKidUseCaseImpl casts this repository to ProfileRepositoryImpl, so the binding must
    // provide that class.
    param0 = getTargetScope(scope).getInstance(ProfileRepository::class.java) as ProfileRepository
    return GetProfileUseCase(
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
