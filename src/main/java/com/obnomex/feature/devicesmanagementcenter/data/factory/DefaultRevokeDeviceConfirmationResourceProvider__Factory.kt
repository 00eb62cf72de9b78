/*
 * Makes a DefaultRevokeDeviceConfirmationResourceProvider for Toothpick from the Context that the
 * asked scope resolves. Each call builds a new provider, and all five flags answer false, so no
 * scope or singleton rule applies to it.
 */
package com.obnomex.feature.devicesmanagementcenter.data.factory

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class DefaultRevokeDeviceConfirmationResourceProvider__Factory : Factory<DefaultRevokeDeviceConfirmationResourceProvider> {
  override fun createInstance(scope: Scope): DefaultRevokeDeviceConfirmationResourceProvider {
    // The target scope is the given one, so the Context comes from wherever that scope resolves
    // it.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return DefaultRevokeDeviceConfirmationResourceProvider(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
