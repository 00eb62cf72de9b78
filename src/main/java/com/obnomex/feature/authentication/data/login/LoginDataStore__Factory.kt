/*
 * Toothpick factory that builds a LoginDataStore by resolving a Context and a DispatcherProvider
 * from a scope and passing them to the constructor in that order. Every annotation flag returns
 * false, so the binding is neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.authentication.data.login

import com.obnomex.utils.coroutines.DispatcherProvider

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class LoginDataStore__Factory : Factory<LoginDataStore> {

  override fun createInstance(scope: Scope): LoginDataStore {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    val param2 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    return LoginDataStore(param1, param2)
  }

  /**
   * Returns the given scope unchanged, so both dependencies resolve from the caller's scope.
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
