/*
 * Makes a DevicesRepositoryImpl for Toothpick around the DevicesServer resolved in the scope it is
 * asked in. A new repository is built on each call, and every annotation flag answers false, so
 * none is kept as a singleton or tied to a scope.
 */
package com.obnomex.feature.devicesmanagementcenter.data.repository

import com.obnomex.feature.devicesmanagementcenter.data.api.DevicesServer
import toothpick.Factory
import toothpick.Scope

public class DevicesRepositoryImpl__Factory : Factory<DevicesRepositoryImpl> {
  public override fun createInstance(scope: Scope): DevicesRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The server is looked up by type alone, with no qualifier name.
    val param1: DevicesServer = targetScope.getInstance(DevicesServer::class.java)
    return DevicesRepositoryImpl(param1)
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
