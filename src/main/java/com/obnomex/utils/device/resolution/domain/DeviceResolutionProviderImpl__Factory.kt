/*
 * Toothpick factory that builds DeviceResolutionProviderImpl, reporting no scope, singleton or
 * releasable annotations and passing the resolved Context to the constructor.
 */
package com.obnomex.utils.device.resolution.domain

import toothpick.Factory
import toothpick.Scope

public class DeviceResolutionProviderImpl__Factory : Factory<com.obnomex.utils.device.resolution.domain.DeviceResolutionProviderImpl> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): com.obnomex.utils.device.resolution.domain.DeviceResolutionProviderImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return com.obnomex.utils.device.resolution.domain.DeviceResolutionProviderImpl(param1)
  }

  /**
   * Dependencies resolve from the requesting scope itself, unlike the ColdStartCountDataStore
   * factory, which redirects to the root scope.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
}
