/*
 * Toothpick factory for the singleton ParentalCodeLockAudioUseCase, which needs no dependencies.
 */
package com.obnomex.feature.parentalcontrol.domain.usecase

import toothpick.Factory
import toothpick.Scope

class ParentalCodeLockAudioUseCase__Factory : Factory<ParentalCodeLockAudioUseCase> {
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return true
  }

  override fun hasScopeAnnotation(): Boolean {
    return true
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * A singleton is bound to the root scope, so every child scope shares one instance and the code
   * it holds.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun createInstance(scope: Scope): ParentalCodeLockAudioUseCase {
    return ParentalCodeLockAudioUseCase()
  }
}
