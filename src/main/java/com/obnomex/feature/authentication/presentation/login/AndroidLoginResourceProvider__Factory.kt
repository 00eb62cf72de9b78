/*
 * Creates an AndroidLoginResourceProvider for Toothpick, taking its only constructor argument, a
 * Context, from the requesting scope; the all-false flags mark it unscoped, not singleton and not
 * releasable.
 */
package com.obnomex.feature.authentication.presentation.login

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidLoginResourceProvider__Factory : Factory<AndroidLoginResourceProvider> {
  override fun createInstance(scope: Scope): AndroidLoginResourceProvider {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return AndroidLoginResourceProvider(param1)
  }

  /**
   * The Context lookup in createInstance runs against this scope, so each injecting scope supplies
   * its own Context.
   */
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
