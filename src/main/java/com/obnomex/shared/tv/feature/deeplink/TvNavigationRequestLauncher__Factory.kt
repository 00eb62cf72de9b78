/*
 * Creates TvNavigationRequestLauncher for Toothpick with its no-argument constructor, so the scope
 * supplies no dependencies; every annotation query returns false, so each request yields a new
 * launcher.
 */
package com.obnomex.shared.tv.feature.deeplink

import toothpick.Factory
import toothpick.Scope

class TvNavigationRequestLauncher__Factory : Factory<TvNavigationRequestLauncher> {
  override fun createInstance(scope: Scope): TvNavigationRequestLauncher {
    return TvNavigationRequestLauncher()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
