/*
 * Builds an EmailValidationResourcesProviderImpl for Toothpick from the Context bound in the
 * requesting scope; every annotation flag returns false, so Toothpick ties the instance to no
 * scope and keeps no singleton.
 */
package com.obnomex.feature.authentication.presentation.emailvalidation

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class EmailValidationResourcesProviderImpl__Factory : Factory<EmailValidationResourcesProviderImpl> {
  override fun createInstance(scope: Scope): EmailValidationResourcesProviderImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    return EmailValidationResourcesProviderImpl(param1)
  }

  /**
   * Returning the given scope resolves the Context where the injection asks for it, not in some
   * named ancestor scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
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
}
