/*
 * Toothpick factory for DefaultResetPasswordFormFactory. It resolves a
 * ResetPasswordResourceProvider, an EmailValidator and an AccountResourceProvider from the given
 * scope and passes them to the constructor in that order. Every annotation flag is false, so the
 * binding is neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.authentication.data.resetpassword

import com.obnomex.feature.form.data.AccountResourceProvider

import form.domain.validator.EmailValidator

import toothpick.Factory
import toothpick.Scope

class DefaultResetPasswordFormFactory__Factory : Factory<DefaultResetPasswordFormFactory> {

  /**
   * The provider is resolved by its interface, but the form factory later casts it to
   * DefaultResetPasswordResourceProvider. A binding to any other implementation fails there.
   */
  override fun createInstance(scope: Scope): DefaultResetPasswordFormFactory {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ResetPasswordResourceProvider::class.java) as ResetPasswordResourceProvider
    val param2 = targetScope.getInstance(EmailValidator::class.java) as EmailValidator
    val param3 = targetScope.getInstance(AccountResourceProvider::class.java) as AccountResourceProvider
    return DefaultResetPasswordFormFactory(param1, param2, param3)
  }

  /**
   * Lookups use the caller's scope as given.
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
