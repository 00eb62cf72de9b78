/*
 * Lets Toothpick build DefaultLayoutBlocksPagerFactory from the GetLayoutUseCase found in the
 * scope.
 */
package com.obnomex.component.layout.paging3

import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import toothpick.Factory
import toothpick.Scope

internal class DefaultLayoutBlocksPagerFactory__Factory : Factory<DefaultLayoutBlocksPagerFactory> {
  override fun createInstance(scope: Scope): DefaultLayoutBlocksPagerFactory {
    val targetScope = getTargetScope(scope)
    // getTargetScope returned the given scope, so the use case is looked up there first and then
    // in its parents.
    val param1 = targetScope.getInstance(GetLayoutUseCase::class.java)
    return DefaultLayoutBlocksPagerFactory(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * None of these flags is set, so Toothpick caches no DefaultLayoutBlocksPagerFactory and creates
   * one per request.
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
