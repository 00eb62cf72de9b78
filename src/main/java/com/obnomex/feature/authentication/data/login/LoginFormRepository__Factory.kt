/*
 * Toothpick factory for LoginFormRepository. createInstance looks up LoginFormFactory and
 * UserSupplier in the target scope, which is the requesting scope itself, and passes them to the
 * constructor in that order. Because every annotation flag returns false, the repository is
 * neither scoped nor a singleton, so each injection gets a new instance.
 */
package com.obnomex.feature.authentication.data.login

import com.obnomex.feature.authentication.domain.login.LoginFormFactory
import toothpick.Factory
import toothpick.Scope
import com.obnomex.utils.user.store.UserSupplier

class LoginFormRepository__Factory : Factory<LoginFormRepository> {

  override fun createInstance(scope: Scope): LoginFormRepository {
    // The lookups below run on every call, so they fail if the scope chain cannot provide either
    // dependency.
    val targetScope = getTargetScope(scope)
    val loginFormFactory = targetScope.getInstance(LoginFormFactory::class.java) as LoginFormFactory
    val userSupplier = targetScope.getInstance(UserSupplier::class.java) as UserSupplier
    return LoginFormRepository(loginFormFactory, userSupplier)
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

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
}
