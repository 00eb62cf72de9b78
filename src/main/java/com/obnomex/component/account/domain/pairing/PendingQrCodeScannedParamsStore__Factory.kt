/*
 * Creates PendingQrCodeScannedParamsStore for Toothpick with no dependencies. The root target
 * scope and the singleton flags make every injection share one store and so one pending-params
 * state.
 */
package com.obnomex.component.account.domain.pairing

import toothpick.Factory
import toothpick.Scope

class PendingQrCodeScannedParamsStore__Factory : Factory<com.obnomex.component.account.domain.pairing.PendingQrCodeScannedParamsStore> {
  override fun createInstance(scope: Scope): com.obnomex.component.account.domain.pairing.PendingQrCodeScannedParamsStore {
    return com.obnomex.component.account.domain.pairing.PendingQrCodeScannedParamsStore()
  }

  /**
   * Binding to the root scope keeps that single instance independent of the scope that asked for
   * it.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true
}
