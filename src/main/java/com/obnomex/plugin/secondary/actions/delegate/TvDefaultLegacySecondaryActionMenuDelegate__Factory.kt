/*
 * Toothpick factory that builds the delegate with its no-argument constructor and places it in
 * whichever scope asks for it. It declares no singleton, scope or releasable annotations, so each
 * request gets a new instance.
 */
package com.obnomex.plugin.secondary.actions.delegate

import toothpick.Factory
import toothpick.Scope

class TvDefaultLegacySecondaryActionMenuDelegate__Factory : Factory<TvDefaultLegacySecondaryActionMenuDelegate> {
  override fun createInstance(scope: Scope) : TvDefaultLegacySecondaryActionMenuDelegate {
     return TvDefaultLegacySecondaryActionMenuDelegate()
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false
}
