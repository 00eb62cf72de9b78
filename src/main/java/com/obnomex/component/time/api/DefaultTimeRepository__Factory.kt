/*
 * Lets Toothpick build DefaultTimeRepository from the TimeServer found in the scope.
 */
package com.obnomex.component.time.api

import toothpick.Factory
import toothpick.Scope

class DefaultTimeRepository__Factory : Factory<DefaultTimeRepository> {
  override fun createInstance(scope: Scope): DefaultTimeRepository {
    val targetScope = getTargetScope(scope)
    // The lookup starts in the given scope and falls back to its parents.
    return DefaultTimeRepository(targetScope.getInstance(TimeServer::class.java))
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All the flags are false, so no repository instance is cached.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
