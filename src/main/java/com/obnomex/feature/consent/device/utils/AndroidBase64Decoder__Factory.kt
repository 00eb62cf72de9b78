/*
 * Toothpick factory that builds AndroidBase64Decoder through its no-argument constructor and reads
 * nothing from the scope.
 */
package com.obnomex.feature.consent.device.utils

import toothpick.Factory
import toothpick.Scope

class AndroidBase64Decoder__Factory : Factory<AndroidBase64Decoder> {
  override fun createInstance(scope: Scope): AndroidBase64Decoder {
    return AndroidBase64Decoder()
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

  /**
   * All flags report false, so Toothpick keeps no singleton, and each lookup through this factory
   * creates a new decoder.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
