/*
 * Supplies Toothpick with a new LegacyDefaultGetBlockItemsUseCase, built from a GetBlockUseCase
 * and a DispatcherProvider that are both resolved from the scope it is given.
 */
package com.obnomex.component.layout.domain.usecase

import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class LegacyDefaultGetBlockItemsUseCase__Factory : Factory<LegacyDefaultGetBlockItemsUseCase> {
  override fun createInstance(scope: Scope): LegacyDefaultGetBlockItemsUseCase {
    // The target scope is resolved once, so both lookups go to the same scope, which is the
    // requesting one unchanged.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetBlockUseCase::class.java) as GetBlockUseCase
    val param2 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    return LegacyDefaultGetBlockItemsUseCase(param1, param2)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  /**
   * Every flag is false: the factory declares no scope, singleton or releasable behaviour for the
   * instance.
   */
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
