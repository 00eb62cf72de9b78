/*
 * Builds GetAvatarsUseCase for Toothpick by resolving the profile repository and the avatar
 * selection resource manager from the requesting scope and passing them in constructor order;
 * every annotation flag is false, so each request gets a new instance.
 */
package com.obnomex.feature.profile.domain.updateavatar.usecase

import com.obnomex.feature.profile.domain.repository.ProfileRepository
import com.obnomex.feature.profile.domain.updateavatar.resources.AvatarSelectionResourceManager
import toothpick.Factory
import toothpick.Scope

class GetAvatarsUseCase__Factory : Factory<GetAvatarsUseCase> {
  override fun createInstance(scope: Scope): GetAvatarsUseCase {
    val targetScope = getTargetScope(scope)
    val param0: ProfileRepository
    // GetAvatarsUseCase casts this value to ProfileRepositoryImpl, so the binding for
    // ProfileRepository must supply that class.
    param0 = targetScope.getInstance(ProfileRepository::class.java) as ProfileRepository
    val param1: AvatarSelectionResourceManager
    param1 = targetScope.getInstance(AvatarSelectionResourceManager::class.java) as AvatarSelectionResourceManager
    return GetAvatarsUseCase(
          param0,
          param1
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
