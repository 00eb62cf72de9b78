/*
 * Builds FACollectionEnablingObserver in the root scope, resolving its Context and
 * DeviceConsentSupplier there. Both the scope flag and the singleton flag are true, so Toothpick
 * keeps a single instance in the root scope and returns it to every requester.
 */
package com.obnomex.plugin.google.firebase

import com.obnomex.feature.consent.device.manager.DeviceConsentSupplier
import toothpick.Factory
import toothpick.Scope

class FACollectionEnablingObserver__Factory : Factory<FACollectionEnablingObserver> {
  override fun getTargetScope(scope: Scope): Scope {
    // The requesting scope is replaced by its root. Any dependency bound only in a child scope is
    // therefore not visible to this lookup.
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): FACollectionEnablingObserver {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    val param2 = targetScope.getInstance(DeviceConsentSupplier::class.java) as DeviceConsentSupplier
    return FACollectionEnablingObserver(param1, param2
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
