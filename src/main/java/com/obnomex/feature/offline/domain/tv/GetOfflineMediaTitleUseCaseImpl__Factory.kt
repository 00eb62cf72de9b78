/*
 * Toothpick factory for GetOfflineMediaTitleUseCaseImpl. The use case takes no arguments, so
 * createInstance only calls its constructor. All flags are false, so the scope never reuses an
 * instance, and the target scope is the caller's own.
 */
package com.obnomex.feature.offline.domain.tv

import toothpick.Factory
import toothpick.Scope

class GetOfflineMediaTitleUseCaseImpl__Factory : Factory<GetOfflineMediaTitleUseCaseImpl> {
  override fun createInstance(scope: Scope): GetOfflineMediaTitleUseCaseImpl {
    return GetOfflineMediaTitleUseCaseImpl() 
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

}
