/*
 * Toothpick factory that creates a new AdsLoaderAdItemTransformer with no dependencies on each
 * request. Its false flags keep the instance uncached and unscoped.
 */
package com.obnomex.feature.dalvitra.domain.transformer

import toothpick.Factory
import toothpick.Scope

class AdsLoaderAdItemTransformer__Factory : Factory<AdsLoaderAdItemTransformer> {
  override fun createInstance(scope: Scope): AdsLoaderAdItemTransformer {
    return AdsLoaderAdItemTransformer()
  }

  override fun getTargetScope(scope: Scope) = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
