/*
 * Toothpick factory that builds a new DefaultProfileListResourceProvider from the Context bound in
 * the requesting scope.
 */
package com.obnomex.feature.profile.presentation.list

import android.content.Context
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class DefaultProfileListResourceProvider__Factory : Factory<DefaultProfileListResourceProvider> {

  override fun createInstance(scope: Scope): DefaultProfileListResourceProvider {
    val targetScope = this.getTargetScope(scope)
    // Context is looked up by its class key, so the scope must bind one or this lookup fails.
    val param1: Context = targetScope.getInstance(Context::class.java) as Context
    return DefaultProfileListResourceProvider(param1)
  }

  /**
   * Returning the given scope resolves Context from whichever scope makes the request.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
