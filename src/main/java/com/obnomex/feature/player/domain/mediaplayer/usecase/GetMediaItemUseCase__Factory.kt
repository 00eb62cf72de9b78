/*
 * Toothpick factory for GetMediaItemUseCase that takes its TimeRepository from the requesting
 * scope. With every flag false, the binding is unscoped.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.component.time.api.TimeRepository
import toothpick.Factory
import toothpick.Scope

class GetMediaItemUseCase__Factory : Factory<GetMediaItemUseCase> {
  override fun createInstance(scope: Scope): GetMediaItemUseCase {
    val targetScope = getTargetScope(scope)
    // The TimeRepository is resolved by type only, so whatever binding the requesting scope
    // exposes is the one used.
    val timeRepository = targetScope.getInstance(TimeRepository::class.java)
    return GetMediaItemUseCase(timeRepository)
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
