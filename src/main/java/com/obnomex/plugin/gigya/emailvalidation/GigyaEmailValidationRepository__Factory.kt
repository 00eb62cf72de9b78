/*
 * Toothpick factory that builds GigyaEmailValidationRepository by resolving its single
 * AccountSupplier dependency from the scope passed in. All annotation flags return false, and the
 * target scope is the incoming scope itself, so resolution depends entirely on what that scope
 * binds.
 */
package com.obnomex.plugin.gigya.emailvalidation

import account.AccountSupplier
import toothpick.Factory
import toothpick.Scope

class GigyaEmailValidationRepository__Factory : Factory<GigyaEmailValidationRepository> {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun createInstance(scope: Scope): GigyaEmailValidationRepository {
    val targetScope = getTargetScope(scope)
    // AccountSupplier is an interface, so this lookup needs a binding for it in the scope or its
    // parents.
    val param1 = targetScope.getInstance(AccountSupplier::class.java) as AccountSupplier
    return GigyaEmailValidationRepository(param1)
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

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
