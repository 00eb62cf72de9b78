/*
 * Toothpick factory for GigyaUserStore that resolves its three constructor dependencies from the
 * caller's scope and builds a new store, which starts collecting account state at once.
 */
package com.obnomex.plugin.gigya.manager

import account.AccountSupplier
import com.obnomex.feature.authentication.domain.common.mapper.AccountMapper
import com.obnomex.utils.coroutines.DispatcherProvider
import toothpick.Factory
import toothpick.Scope

class GigyaUserStore__Factory : Factory<GigyaUserStore> {

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  override fun createInstance(scope: Scope): GigyaUserStore {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DispatcherProvider::class.java)
    // Whatever is bound to AccountSupplier in this scope must be a GigyaAccountService, or the
    // store's constructor throws on its cast.
    val param2 = targetScope.getInstance(AccountSupplier::class.java)
    val param3 = targetScope.getInstance(AccountMapper::class.java)
    return GigyaUserStore(
     dispatcherProvider = param1,
     accountSupplier = param2,
     accountMapper = param3
    )
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * The store is reported as unscoped, so each call creates another store with its own running
   * collection.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
