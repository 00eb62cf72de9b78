/*
 * Supplies DefaultUserFieldRepository to Toothpick, resolving its UserSupplier from the requesting
 * scope, which getTargetScope returns unchanged. With every annotation flag false, the factory
 * declares no scope, singleton or releasable behaviour.
 */
package com.obnomex.feature.authentication.data.common.repository

import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier

@Suppress("ClassName")
class DefaultUserFieldRepository__Factory : Factory<DefaultUserFieldRepository> {

  override fun createInstance(scope: Scope): DefaultUserFieldRepository {
    val targetScope = getTargetScope(scope)
    // The one dependency is fetched on each createInstance call.
    val param1 = targetScope.getInstance(UserSupplier::class.java)
    return DefaultUserFieldRepository(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
