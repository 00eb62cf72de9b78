/*
 * Toothpick factory that constructs SharedPreferencesStoreBillingOrphanPurchaseStorage from the
 * Context bound in the requesting scope, resolving nothing else.
 */
package com.obnomex.feature.premium.data.subscription.disk

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/**
 * Unscoped factory; PremiumDataModule binds the storage as a singleton.
 */
class SharedPreferencesStoreBillingOrphanPurchaseStorage__Factory : Factory<SharedPreferencesStoreBillingOrphanPurchaseStorage> {
  /**
   * Each call builds a new instance; any reuse comes from the binding, not from this factory.
   */
  override fun createInstance(scope: Scope): SharedPreferencesStoreBillingOrphanPurchaseStorage {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return SharedPreferencesStoreBillingOrphanPurchaseStorage(param1)
  }

  /**
   * Returning the scope unchanged means the Context comes from wherever the instance is requested.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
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
}
