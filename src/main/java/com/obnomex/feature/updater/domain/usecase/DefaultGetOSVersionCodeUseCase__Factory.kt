/*
 * Toothpick factory for DefaultGetOSVersionCodeUseCase. It declares no scope, singleton or
 * releasable annotation.
 */
package com.obnomex.feature.updater.domain.usecase

import toothpick.Factory
import toothpick.Scope

class DefaultGetOSVersionCodeUseCase__Factory : Factory<DefaultGetOSVersionCodeUseCase> {
  override fun createInstance(scope: Scope): DefaultGetOSVersionCodeUseCase {
    // With no constructor arguments, the scope is never consulted, and each call builds a new
    // instance.
    return DefaultGetOSVersionCodeUseCase()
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
