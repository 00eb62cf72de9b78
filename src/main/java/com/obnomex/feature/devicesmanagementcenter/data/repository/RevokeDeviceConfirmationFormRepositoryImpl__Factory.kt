/*
 * Creates RevokeDeviceConfirmationFormRepositoryImpl for Toothpick by resolving its
 * RevokeDeviceConfirmationFormFactory from the scope passed in. getTargetScope returns that same
 * scope. Every annotation check answers false, so the factory asks for no scope, singleton or
 * releasable handling, and createInstance builds a new repository each time.
 */
package com.obnomex.feature.devicesmanagementcenter.data.repository

import factory.RevokeDeviceConfirmationFormFactory
import toothpick.Factory
import toothpick.Scope

public class RevokeDeviceConfirmationFormRepositoryImpl__Factory : Factory<RevokeDeviceConfirmationFormRepositoryImpl> {
  public override fun createInstance(scope: Scope): RevokeDeviceConfirmationFormRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // DeviceManagementCenterDataModule binds this type to RevokeDeviceConfirmationFormFactoryImpl.
    val param1: RevokeDeviceConfirmationFormFactory = targetScope.getInstance(RevokeDeviceConfirmationFormFactory::class.java) 
    return RevokeDeviceConfirmationFormRepositoryImpl(param1)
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
