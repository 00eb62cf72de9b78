/*
 * Lets Toothpick build RemoveOldBundlesUseCase by taking a GetBundleFileUseCase from the
 * requesting scope and passing it to the constructor. The flag methods report that the class has
 * no scope, singleton or releasable annotation.
 */
package com.obnomex.component.bundle.domain.usecase

import toothpick.Factory
import toothpick.Scope

class RemoveOldBundlesUseCase__Factory : Factory<RemoveOldBundlesUseCase> {
  override fun createInstance(scope: Scope): RemoveOldBundlesUseCase {
    // getTargetScope returns the scope unchanged, so the dependency is resolved from the scope
    // that asked for the use case.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetBundleFileUseCase::class.java)
    return RemoveOldBundlesUseCase(param1)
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
