/*
 * Toothpick factory that builds a LoginFormRepositoryImpl from a LoginFormFactory and a
 * UserSupplier resolved in the given scope. All five annotation flags return false, so Toothpick
 * treats the binding as unscoped and not releasable.
 */
package com.obnomex.feature.authentication.data.login

import com.obnomex.feature.authentication.domain.login.LoginFormFactory

import com.obnomex.utils.user.store.UserSupplier

import toothpick.Factory
import toothpick.Scope

class LoginFormRepositoryImpl__Factory : Factory<LoginFormRepositoryImpl> {

  /**
   * The arguments are resolved in constructor order: the form factory first, then the user
   * supplier.
   */
  override fun createInstance(scope: Scope): LoginFormRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(LoginFormFactory::class.java) as LoginFormFactory
    val param2 = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
    return LoginFormRepositoryImpl(param1, param2)
  }

  /**
   * The caller's own scope is used, with no lookup of a parent or named scope.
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
