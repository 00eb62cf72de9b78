/*
 * Builds GetBundleFileUseCase for Toothpick, resolving GetBundleDirectoryUseCase from the given
 * scope. It reports no scope, singleton or releasable annotation, and getTargetScope returns its
 * argument, so the dependency is resolved from the caller's own scope.
 */
package com.obnomex.component.bundle.domain.usecase

import toothpick.Factory
import toothpick.Scope

class GetBundleFileUseCase__Factory : Factory<com.obnomex.component.bundle.domain.usecase.GetBundleFileUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.component.bundle.domain.usecase.GetBundleFileUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetBundleDirectoryUseCase::class.java) as com.obnomex.component.bundle.domain.usecase.GetBundleDirectoryUseCase
    return GetBundleFileUseCase(param1)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
