/*
 * Toothpick factory that looks up DeviceDrmTypeRepository in the requesting scope and hands it to
 * IsDeviceInExcludeListUseCase. The class does not keep that parameter. Every annotation flag
 * returns false, so the class is reported as having no scope, singleton or releasable annotation.
 */
package com.obnomex.feature.player.domain.drm.usecase

import drm.DeviceDrmTypeRepository

import toothpick.Factory
import toothpick.Scope

public class IsDeviceInExcludeListUseCase__Factory : Factory<IsDeviceInExcludeListUseCase> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope) =
      IsDeviceInExcludeListUseCase(getTargetScope(scope).getInstance(DeviceDrmTypeRepository::class.java) as DeviceDrmTypeRepository)

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
