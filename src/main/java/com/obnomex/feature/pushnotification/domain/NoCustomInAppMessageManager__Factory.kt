/*
 * Toothpick factory that builds a new NoCustomInAppMessageManager for each request. It has no
 * dependencies to resolve.
 */
package com.obnomex.feature.pushnotification.domain

import toothpick.Factory
import toothpick.Scope

class NoCustomInAppMessageManager__Factory : Factory<NoCustomInAppMessageManager> {

  override fun createInstance(scope: Scope): NoCustomInAppMessageManager {
    return NoCustomInAppMessageManager()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * With every annotation flag false, Toothpick neither caches nor rescopes this instance.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

}
