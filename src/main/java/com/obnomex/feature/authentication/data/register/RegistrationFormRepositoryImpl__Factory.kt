/*
 * Toothpick factory that builds a RegistrationFormRepositoryImpl from one dependency, the
 * FormDslEvaluator imported as RegistrationFormFactory, resolved in the given scope. Every
 * annotation flag returns false, so the binding is unscoped and not releasable.
 */
package com.obnomex.feature.authentication.data.register

import app.account2.FormDslEvaluator as RegistrationFormFactory

import toothpick.Factory
import toothpick.Scope

class RegistrationFormRepositoryImpl__Factory : Factory<RegistrationFormRepositoryImpl> {

  override fun createInstance(scope: Scope): RegistrationFormRepositoryImpl {
    val targetScope = getTargetScope(scope)
    // The alias names the same class, so the lookup key is FormDslEvaluator.
    val param1 = targetScope.getInstance(RegistrationFormFactory::class.java) as RegistrationFormFactory
    return RegistrationFormRepositoryImpl(param1)
  }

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
