/*
 * Builds a NoOpAlsalorQrCodeUrlBuilder for Toothpick without resolving any dependencies. Every
 * flag method returns false, so Toothpick treats the builder as unscoped and creates a fresh
 * instance on each request.
 */
package com.obnomex.feature.alsalor.data.qrcode

import toothpick.Factory
import toothpick.Scope

class NoOpAlsalorQrCodeUrlBuilder__Factory : Factory<NoOpAlsalorQrCodeUrlBuilder> {
  override fun createInstance(scope: Scope): NoOpAlsalorQrCodeUrlBuilder {
    return NoOpAlsalorQrCodeUrlBuilder()
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
