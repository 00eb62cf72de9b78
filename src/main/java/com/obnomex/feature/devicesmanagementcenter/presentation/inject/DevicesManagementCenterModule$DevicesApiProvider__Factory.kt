/*
 * Builds a DevicesManagementCenterModule.DevicesApiProvider for Toothpick by taking an
 * OkHttpClient and a Config from the scope it is given and passing them to the provider's
 * constructor. Every annotation flag reports false, so Toothpick treats the provider as unscoped.
 */
package com.obnomex.feature.devicesmanagementcenter.presentation.inject

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

class `DevicesManagementCenterModule$DevicesApiProvider__Factory` : Factory<DevicesManagementCenterModule.DevicesApiProvider> {
  override fun createInstance(scope: Scope): DevicesManagementCenterModule.DevicesApiProvider {
    // getTargetScope returns its argument unchanged, so both dependencies are looked up in the
    // caller's scope or its parents.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(OkHttpClient::class.java)
    val param2 = targetScope.getInstance(Config::class.java)
    return DevicesManagementCenterModule.DevicesApiProvider(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
