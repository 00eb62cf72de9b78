/*
 * Lets Toothpick build DefaultItemsPagerFactory from the GetBlockUseCase found in the scope.
 */
package com.obnomex.component.layout.paging3

import com.obnomex.component.layout.domain.usecase.GetBlockUseCase
import toothpick.Factory
import toothpick.Scope

internal class DefaultItemsPagerFactory__Factory : Factory<DefaultItemsPagerFactory> {
  override fun createInstance(scope: Scope): DefaultItemsPagerFactory {
    val targetScope = getTargetScope(scope)
    // This lookup starts in the given scope and falls back to its parents.
    val param1 = targetScope.getInstance(GetBlockUseCase::class.java)
    return DefaultItemsPagerFactory(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All annotation checks return false, so each injection gets a new DefaultItemsPagerFactory
   * instead of a shared one.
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
