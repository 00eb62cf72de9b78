/*
 * Lets Toothpick create a PairedUserStore with a plain constructor call.
 */
package com.obnomex.feature.pairing.domain.tv.store

import toothpick.Factory
import toothpick.Scope

/**
 * No dependencies; unscoped here, the singleton comes from the binding that serves it.
 */
class PairedUserStore__Factory : Factory<PairedUserStore> {
  override fun createInstance(scope: Scope): PairedUserStore {
    return PairedUserStore()
  }

  /**
   * The scope handed in is returned unchanged, so the instance is created in whichever scope asked
   * for it.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * All five flags answer false, which keeps Toothpick from treating this factory as scoped or
   * releasable.
   */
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
