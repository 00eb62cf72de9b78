/*
 * Toothpick factory for StartApplicationPlayStoreActivityUseCase that reflects the class's
 * @Singleton marker. It reports both scope and singleton annotations and targets the root scope
 * rather than the requesting one.
 */
package com.obnomex.utils.playstore.domain.usecase

import toothpick.Factory
import toothpick.Scope

class StartApplicationPlayStoreActivityUseCase__Factory : Factory<StartApplicationPlayStoreActivityUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    // Choosing the root scope places the singleton there, so requests from any child scope resolve
    // to that same instance.
    return scope.rootScope
  }

  override fun createInstance(scope: Scope): StartApplicationPlayStoreActivityUseCase {
    return StartApplicationPlayStoreActivityUseCase()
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
    return true
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
}
