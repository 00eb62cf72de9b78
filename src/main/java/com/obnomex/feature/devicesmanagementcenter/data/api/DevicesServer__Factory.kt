/*
 * Builds a DevicesServer for Toothpick from the scope it is asked in: the DevicesApi is resolved
 * by type, and two strings are resolved by the PlatformCode and CustomerName qualifier names. Each
 * call to createInstance makes a new server, and no scope, singleton or releasable flag is set.
 */
package com.obnomex.feature.devicesmanagementcenter.data.api

import com.obnomex.utils.platform.inject.CustomerName
import com.obnomex.utils.platform.inject.PlatformCode
import toothpick.Factory
import toothpick.Scope

public class DevicesServer__Factory : Factory<DevicesServer> {
  public override fun createInstance(scope: Scope): DevicesServer {
    val targetScope = getTargetScope(scope)
    val param1: DevicesApi = targetScope.getInstance(DevicesApi::class.java)
    // Both values are plain Strings, so only the qualifier name tells them apart; the platform
    // code must come second and the customer name third, as the constructor takes them.
    val param2 = targetScope.getInstance(String::class.java, PlatformCode::class.java.name) as String
    val param3 = targetScope.getInstance(String::class.java, CustomerName::class.java.name) as String
    return DevicesServer(param1, param2, param3)
  }

  /**
   * The lookups run in the given scope itself, not in a parent or named scope.
   */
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
