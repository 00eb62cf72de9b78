/*
 * Lets Toothpick build EmailValidationHelpFormRepositoryImpl. All annotation checks answer false,
 * so each request yields an unscoped repository. Its UserSupplier and
 * EmailValidationHelpFormFactory both come from the scope passed in.
 */
package com.obnomex.feature.authentication.data.emailvalidationhelp

import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class EmailValidationHelpFormRepositoryImpl__Factory : Factory<EmailValidationHelpFormRepositoryImpl> {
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

  /**
   * Keeps the requesting scope, so both lookups below search that scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  /**
   * The lookups run in constructor order, user supplier first and then form factory.
   */
  override fun createInstance(scope: Scope): EmailValidationHelpFormRepositoryImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(UserSupplier::class.java)
    val param2 = targetScope.getInstance(EmailValidationHelpFormFactory::class.java)
    return EmailValidationHelpFormRepositoryImpl(param1, param2)
  }
}
