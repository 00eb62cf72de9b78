/*
 * Toothpick factory that resolves a Context and a DispatcherProvider from the given scope and
 * passes them to the LogoutDataStore constructor in that order. Every annotation flag is false, so
 * instances are neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.authentication.data.logout

import com.obnomex.utils.coroutines.DispatcherProvider

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class LogoutDataStore__Factory : Factory<LogoutDataStore> {

  override fun createInstance(scope: Scope): LogoutDataStore {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    val param2 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    return LogoutDataStore(param1, param2)
  }

  /**
   * The dependencies resolve from the scope passed in, unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
