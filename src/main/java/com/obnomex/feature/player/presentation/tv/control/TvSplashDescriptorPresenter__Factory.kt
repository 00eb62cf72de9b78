/*
 * A Toothpick factory that builds a new TvSplashDescriptorPresenter on each request and reports no
 * scope, singleton or releasable annotation.
 */
package com.obnomex.feature.player.presentation.tv.control

import toothpick.Factory
import toothpick.Scope

class TvSplashDescriptorPresenter__Factory : Factory<TvSplashDescriptorPresenter> {
  override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): TvSplashDescriptorPresenter {
    return TvSplashDescriptorPresenter()
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * Returns the asking scope itself, so the presenter is created in whichever scope requests it.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
