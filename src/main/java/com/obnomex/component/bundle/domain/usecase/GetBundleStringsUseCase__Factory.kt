/*
 * Creates a GetBundleStringsUseCase for Toothpick, handing it the BundleRepository resolved from
 * the injecting scope. With every annotation flag false, the scope caches no instance, so each
 * injection builds a new use case.
 */
package com.obnomex.component.bundle.domain.usecase

import com.obnomex.component.bundle.repository.BundleRepository
import toothpick.Factory
import toothpick.Scope

class GetBundleStringsUseCase__Factory : Factory<com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.component.bundle.domain.usecase.GetBundleStringsUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(BundleRepository::class.java) as com.obnomex.component.bundle.repository.BundleRepository
    return GetBundleStringsUseCase(param1)
  }

  /**
   * All five flags are false, so no singleton, scope or release handling applies.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
