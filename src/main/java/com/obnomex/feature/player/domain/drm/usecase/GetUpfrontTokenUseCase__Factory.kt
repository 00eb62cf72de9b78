/*
 * Toothpick factory that looks up UpfrontTokenRepository in the requesting scope and passes it to
 * the GetUpfrontTokenUseCase constructor. The cast to UpfrontTokenRepository throws if the scope
 * returns another type. Every annotation flag is false, so the use case is reported as unscoped.
 */
package com.obnomex.feature.player.domain.drm.usecase

import com.obnomex.feature.player.domain.drm.UpfrontTokenRepository

import toothpick.Factory
import toothpick.Scope

public class GetUpfrontTokenUseCase__Factory : Factory<GetUpfrontTokenUseCase> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope) =
      GetUpfrontTokenUseCase(getTargetScope(scope).getInstance(UpfrontTokenRepository::class.java) as UpfrontTokenRepository)

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
