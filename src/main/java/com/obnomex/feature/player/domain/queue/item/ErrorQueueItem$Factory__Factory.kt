/*
 * Toothpick factory for the nested ErrorQueueItem.Factory, named with the dollar sign that joins
 * nested class names; it constructs the factory directly, with no dependencies.
 */
package com.obnomex.feature.player.domain.queue.item

import toothpick.Factory
import toothpick.Scope

class `ErrorQueueItem$Factory__Factory` : Factory<ErrorQueueItem.Factory> {
  override fun createInstance(scope: Scope): ErrorQueueItem.Factory {
    return ErrorQueueItem.Factory()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All the annotation checks return false, so Toothpick keeps no reference to a built factory and
   * has nothing to release later.
   */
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
