/*
 * Toothpick factory that creates DefaultGetAppVersionCodeUseCase using a Context resolved from the
 * scope it is given.
 */
package com.obnomex.feature.updater.domain.usecase

import toothpick.Factory
import toothpick.Scope

class DefaultGetAppVersionCodeUseCase__Factory : Factory<DefaultGetAppVersionCodeUseCase> {
  override fun createInstance(scope: Scope): DefaultGetAppVersionCodeUseCase {
    val targetScope = getTargetScope(scope)
    // getTargetScope returns the passed scope unchanged, so the Context comes from whichever scope
    // requests the instance. No annotations are declared.
    return DefaultGetAppVersionCodeUseCase((targetScope.getInstance(android.content.Context::class.java) as android.content.Context))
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
