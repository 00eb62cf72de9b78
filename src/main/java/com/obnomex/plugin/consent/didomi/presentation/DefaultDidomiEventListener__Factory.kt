/*
 * Toothpick factory for DefaultDidomiEventListener, whose constructor takes no arguments.
 */
package com.obnomex.plugin.consent.didomi.presentation

import toothpick.Factory
import toothpick.Scope

class DefaultDidomiEventListener__Factory : Factory<DefaultDidomiEventListener> {
  override fun createInstance(scope: Scope): DefaultDidomiEventListener {
    // createInstance never consults the scope, so each call builds a listener with no
    // dependencies. The annotation flags below all return false.
    val instance = DefaultDidomiEventListener(
        )
    return instance
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
