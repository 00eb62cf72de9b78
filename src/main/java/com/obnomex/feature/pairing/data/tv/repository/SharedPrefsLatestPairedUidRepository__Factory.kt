/*
 * Supplies SharedPrefsLatestPairedUidRepository to Toothpick, resolving an Android Context from
 * the requesting scope as its single constructor argument.
 */
package com.obnomex.feature.pairing.data.tv.repository

import toothpick.Factory
import toothpick.Scope

internal class SharedPrefsLatestPairedUidRepository__Factory : Factory<com.obnomex.feature.pairing.data.tv.repository.SharedPrefsLatestPairedUidRepository> {
  override fun createInstance(scope: Scope): com.obnomex.feature.pairing.data.tv.repository.SharedPrefsLatestPairedUidRepository {
    val targetScope = getTargetScope(scope)
    // Whatever Context the scope binds is used as it is; the factory does not choose between
    // application and activity contexts.
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return com.obnomex.feature.pairing.data.tv.repository.SharedPrefsLatestPairedUidRepository(param1)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * Because every flag is false, Toothpick does not cache this instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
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
}
