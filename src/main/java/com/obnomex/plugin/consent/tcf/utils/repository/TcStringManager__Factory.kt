/*
 * Toothpick factory that builds a TcStringManager from the Context bound in the scope it is asked
 * from.
 */
package com.obnomex.plugin.consent.tcf.utils.repository

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class TcStringManager__Factory : Factory<TcStringManager> {
  override fun createInstance(scope: Scope): TcStringManager {
    // Context is resolved from the requested scope or its parents; with every flag false, each
    // request builds a new manager.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return TcStringManager(param1)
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
