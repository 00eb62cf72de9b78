/*
 * Toothpick factory that constructs DefaultPlayerStartCounter directly and never reads the scope,
 * because the class has no dependencies. Every annotation flag reports false, so the factory asks
 * for no singleton or scope caching.
 */
package com.obnomex.utils.player.counter.domain

import toothpick.Factory
import toothpick.Scope

class DefaultPlayerStartCounter__Factory : Factory<DefaultPlayerStartCounter> {
  override fun createInstance(scope: Scope): DefaultPlayerStartCounter {
    return DefaultPlayerStartCounter()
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
