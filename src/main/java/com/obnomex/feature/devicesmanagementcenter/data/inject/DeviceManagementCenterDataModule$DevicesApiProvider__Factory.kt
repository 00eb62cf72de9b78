/*
 * Builds a DevicesApiProvider for Toothpick. It pulls an OkHttpClient and a Config out of the
 * scope it is called with. All five annotation checks return false, so the factory declares no
 * scope, singleton or releasable handling, and getTargetScope passes the incoming scope through
 * unchanged.
 */
package com.obnomex.feature.devicesmanagementcenter.data.inject

import com.obnomex.component.config.domain.Config
import okhttp3.OkHttpClient
import toothpick.Factory
import toothpick.Scope

public class `DeviceManagementCenterDataModule$DevicesApiProvider__Factory` : Factory<DeviceManagementCenterDataModule.DevicesApiProvider> {
  public override fun createInstance(scope: Scope): DeviceManagementCenterDataModule.DevicesApiProvider {
    val targetScope = getTargetScope(scope)
    val param1: OkHttpClient = targetScope.getInstance(OkHttpClient::class.java) 
    val param2: Config = targetScope.getInstance(Config::class.java) 
    // The arguments keep the constructor's order, client first and then config.
    return DeviceManagementCenterDataModule.DevicesApiProvider(param1, param2)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
