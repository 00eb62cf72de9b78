/*
 * Builds RevokeDeviceConfirmationFormFactoryImpl for Toothpick. It resolves the resource provider
 * and the tagging plan from the given scope, in constructor order. getTargetScope returns the
 * scope unchanged. Every annotation flag is false, so the factory is not cached: each
 * createInstance call builds a new instance with freshly resolved dependencies.
 */
package com.obnomex.feature.devicesmanagementcenter.data.factory

import devicesmanagementcenter.DevicesManagementCenterTaggingPlan
import app.form.devices.RevokeDeviceConfirmationResourceProvider
import toothpick.Factory
import toothpick.Scope

public class RevokeDeviceConfirmationFormFactoryImpl__Factory :
    Factory<RevokeDeviceConfirmationFormFactoryImpl> {
  public override fun createInstance(scope: Scope): RevokeDeviceConfirmationFormFactoryImpl {
    val targetScope = getTargetScope(scope)
    return RevokeDeviceConfirmationFormFactoryImpl(
      targetScope.getInstance(RevokeDeviceConfirmationResourceProvider::class.java),
      targetScope.getInstance(DevicesManagementCenterTaggingPlan::class.java)
    )
  }

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false
}
