/*
 * Toothpick factory that builds a GetAppsflyerConfigUseCase by resolving each of its five
 * constructor dependencies from the requesting scope.
 */
package com.obnomex.plugin.appsflyer

import advertisingid.AdvertisingIdSupplier
import android.content.Context
import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import app.core2.ColdStartCountSupplier
import jwt.JwtSupplier
import toothpick.Factory
import toothpick.Scope

class GetAppsflyerConfigUseCase__Factory : Factory<GetAppsflyerConfigUseCase> {
  /**
   * The class has no scope annotation, so instances are created in whichever scope requests them.
   */
  override fun getTargetScope(scope: Scope) : Scope = scope

  override fun createInstance(scope: Scope) : GetAppsflyerConfigUseCase {
    val targetScope = getTargetScope(scope)
    // The arguments are positional, so they must match the order of the constructor's parameters.
    return GetAppsflyerConfigUseCase(targetScope.getInstance(Context::class.java), targetScope.getInstance(DeviceConsentSupplier::class.java), targetScope.getInstance(ColdStartCountSupplier::class.java), targetScope.getInstance(AdvertisingIdSupplier::class.java), targetScope.getInstance(JwtSupplier::class.java))
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * With all flags false, Toothpick treats the class as unscoped and non-singleton, so each
   * injection gets a new instance.
   */
  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false
}
