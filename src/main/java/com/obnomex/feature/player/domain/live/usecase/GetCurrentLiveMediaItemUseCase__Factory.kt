/*
 * Toothpick factory that builds GetCurrentLiveMediaItemUseCase with its no-argument constructor in
 * the scope it is given. Every annotation flag returns false, so the class is reported as having
 * no scope, singleton or releasable annotation.
 */
package com.obnomex.feature.player.domain.live.usecase

import toothpick.Factory
import toothpick.Scope

public class GetCurrentLiveMediaItemUseCase__Factory : Factory<GetCurrentLiveMediaItemUseCase> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope) =
      GetCurrentLiveMediaItemUseCase()

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
