/*
 * Toothpick factory that builds AndroidSubscriptionsResourceManager by looking up a Context in the
 * scope it is given. The target scope is that same scope. Every annotation query returns false, so
 * createInstance builds a new instance on each call.
 */
package com.obnomex.feature.premium.presentation.settings.subscriptions.viewmodel

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class AndroidSubscriptionsResourceManager__Factory : Factory<AndroidSubscriptionsResourceManager> {
  override fun createInstance(scope: Scope): AndroidSubscriptionsResourceManager {
    val targetScope = getTargetScope(scope)
    // The cast assumes the scope binds a Context. It would throw if the scope returned another
    // type.
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return AndroidSubscriptionsResourceManager(param1)
  }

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
