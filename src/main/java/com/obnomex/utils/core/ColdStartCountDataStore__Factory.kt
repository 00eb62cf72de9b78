/*
 * Toothpick factory that builds ColdStartCountDataStore. It reports scope and singleton
 * annotations, resolves Context and DispatcherProvider from the target scope and passes them in
 * constructor order.
 */
package com.obnomex.utils.core

import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

public class ColdStartCountDataStore__Factory : Factory<com.obnomex.utils.core.ColdStartCountDataStore> {
  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): com.obnomex.utils.core.ColdStartCountDataStore {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    val param2 = targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    return com.obnomex.utils.core.ColdStartCountDataStore(param1, param2)
  }

  /**
   * Dependencies always come from the root scope, whichever scope asked for the instance.
   */
  override fun getTargetScope(scope: Scope): Scope = scope.getRootScope()
}
