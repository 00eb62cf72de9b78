/*
 * Toothpick factory that builds a new PanoramaTemplateBinder with its no-argument constructor on
 * each createInstance call. It uses the requesting scope as the target and reports no scope,
 * singleton or releasable annotation, so no instance is cached.
 */
package com.obnomex.feature.premium.presentation.offer

import toothpick.Factory
import toothpick.Scope

class PanoramaTemplateBinder__Factory : Factory<PanoramaTemplateBinder> {
  override fun createInstance(scope: Scope): PanoramaTemplateBinder {
    return PanoramaTemplateBinder()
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
