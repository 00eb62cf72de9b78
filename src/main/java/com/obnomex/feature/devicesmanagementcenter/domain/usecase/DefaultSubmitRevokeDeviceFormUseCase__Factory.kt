/*
 * Builds DefaultSubmitRevokeDeviceFormUseCase for Toothpick. It looks up a DevicesRepository and a
 * DevicesManagementListener in the given scope and passes them in constructor order. The scope is
 * used unchanged, and all five annotation checks return false, so no scoping, singleton or release
 * handling applies. createInstance therefore builds a new use case on every call.
 */
package com.obnomex.feature.devicesmanagementcenter.domain.usecase

import app.devices.DevicesManagementListener
import repository.DevicesRepository
import toothpick.Factory
import toothpick.Scope

public class DefaultSubmitRevokeDeviceFormUseCase__Factory : Factory<DefaultSubmitRevokeDeviceFormUseCase> {
  public override fun createInstance(scope: Scope): DefaultSubmitRevokeDeviceFormUseCase {
    val targetScope = getTargetScope(scope)
    // When DeviceManagementCenterDataModule is installed, this lookup resolves to
    // DevicesRepositoryImpl.
    val param1: DevicesRepository = targetScope.getInstance(DevicesRepository::class.java) 
    val param2: DevicesManagementListener = targetScope.getInstance(DevicesManagementListener::class.java) 
    return DefaultSubmitRevokeDeviceFormUseCase(param1, param2)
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
