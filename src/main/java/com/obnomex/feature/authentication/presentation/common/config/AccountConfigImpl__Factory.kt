/*
 * Builds a new AccountConfigImpl on each request from the requesting scope's Context. Every flag
 * is false, so no instance is cached or shared.
 */
package com.obnomex.feature.authentication.presentation.common.config

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AccountConfigImpl__Factory : Factory<AccountConfigImpl> {
  override fun createInstance(scope: Scope): AccountConfigImpl {
    val targetScope = getTargetScope(scope)
    // Context is resolved starting in the requesting scope and then through its parents.
    val param1 = targetScope.getInstance(Context::class.java)
    return AccountConfigImpl(param1)
  }

  /**
   * Returning the scope unchanged, not the root scope, keeps the config on the injecting scope's
   * Context.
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
