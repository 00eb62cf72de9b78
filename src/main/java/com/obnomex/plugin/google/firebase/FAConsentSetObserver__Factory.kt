/*
 * Builds FAConsentSetObserver in the root scope: getTargetScope swaps the requesting scope for its
 * root. The scope flag and the singleton flag are true, so a single shared instance is kept there.
 */
package com.obnomex.plugin.google.firebase

import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import toothpick.Factory
import toothpick.Scope

class FAConsentSetObserver__Factory : Factory<FAConsentSetObserver> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): FAConsentSetObserver {
    val targetScope = getTargetScope(scope)
    // The DeviceConsentSupplier must be resolvable from the root scope, not just from the child
    // scope that asked.
    val param1 = targetScope.getInstance(DeviceConsentSupplier::class.java) as DeviceConsentSupplier
    return FAConsentSetObserver(param1
    )
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
