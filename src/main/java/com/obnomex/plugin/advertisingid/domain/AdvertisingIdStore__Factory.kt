/*
 * Toothpick factory that creates an AdvertisingIdStore through its no-argument constructor.
 */
package com.obnomex.plugin.advertisingid.domain

import toothpick.Factory
import toothpick.Scope

class AdvertisingIdStore__Factory : Factory<AdvertisingIdStore> {
  /**
   * All flags are false and the target scope is the given one, so nothing is cached and each
   * request builds a new store.
   */
  override fun createInstance(scope: Scope): AdvertisingIdStore {
    return AdvertisingIdStore()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
