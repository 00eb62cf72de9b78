/*
 * Toothpick factory that constructs the revoke-device use case from the scope it is given,
 * fetching the logout use case and the tagging plan by class with no qualifier name; all five flag
 * methods return false, so no scoping or singleton rule is declared.
 */
package com.obnomex.shared.common.feature.layout

import authentication.LogoutUserUseCase
import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import toothpick.Factory
import toothpick.Scope

class HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl__Factory :
    Factory<HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl> {
  public override fun createInstance(scope: Scope):
      HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl {
    // getTargetScope returns the caller's scope unchanged, so both dependencies resolve wherever
    // the instance was requested.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(LogoutUserUseCase::class.java) as LogoutUserUseCase
    val param2 = targetScope.getInstance(DevicesManagementCenterTaggingPlan::class.java) as
        DevicesManagementCenterTaggingPlan
    return HandleLayoutRedirectionActionForRevokeDeviceUseCaseImpl(param1, param2)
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

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
