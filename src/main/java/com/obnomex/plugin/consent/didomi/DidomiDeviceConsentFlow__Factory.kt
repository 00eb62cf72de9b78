/*
 * Toothpick factory for the Didomi consent flow, which needs no dependencies and is constructed
 * directly.
 */
package com.obnomex.plugin.consent.didomi

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class DidomiDeviceConsentFlow__Factory : Factory<DidomiDeviceConsentFlow> {
  override fun getTargetScope(scope: Scope) : Scope = scope.getRootScope()

  override fun createInstance(scope: Scope) : DidomiDeviceConsentFlow = DidomiDeviceConsentFlow()

  public override fun hasScopeAnnotation(): Boolean = true

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = true

  public override fun hasReleasableAnnotation(): Boolean = false
}
