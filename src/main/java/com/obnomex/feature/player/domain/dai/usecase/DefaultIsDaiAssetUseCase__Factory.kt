/*
 * Toothpick factory that builds DefaultIsDaiAssetUseCase through its no-argument constructor in
 * whatever scope requests it. Every annotation flag returns false, so the class is reported as
 * having no scope, singleton or releasable annotation.
 */
package com.obnomex.feature.player.domain.dai.usecase

import toothpick.Factory
import toothpick.Scope

public class DefaultIsDaiAssetUseCase__Factory : Factory<DefaultIsDaiAssetUseCase> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope) =
      DefaultIsDaiAssetUseCase()

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
