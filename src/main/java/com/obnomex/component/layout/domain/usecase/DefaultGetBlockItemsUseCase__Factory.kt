/*
 * Lets Toothpick build DefaultGetBlockItemsUseCase by taking its single dependency,
 * GetBlockUseCase, from the scope it is asked in.
 */
package com.obnomex.component.layout.domain.usecase

import toothpick.Factory
import toothpick.Scope

class DefaultGetBlockItemsUseCase__Factory : Factory<DefaultGetBlockItemsUseCase> {
  override fun createInstance(scope: Scope): DefaultGetBlockItemsUseCase {
    // getTargetScope returns the given scope, so the lookup starts there and Toothpick falls back
    // to parent scopes.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetBlockUseCase::class.java)
    return DefaultGetBlockItemsUseCase(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * Every annotation check returns false, so Toothpick caches nothing from this factory.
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
