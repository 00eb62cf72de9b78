/*
 * Builds GetBundleDirectoryUseCase for Toothpick by fetching Context from the given scope. It
 * reports no scope, singleton or releasable annotation, and getTargetScope returns its argument,
 * so the Context comes from the caller's own scope.
 */
package com.obnomex.component.bundle.domain.usecase

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class GetBundleDirectoryUseCase__Factory : Factory<com.obnomex.component.bundle.domain.usecase.GetBundleDirectoryUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.component.bundle.domain.usecase.GetBundleDirectoryUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as android.content.Context
    return GetBundleDirectoryUseCase(param1)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
