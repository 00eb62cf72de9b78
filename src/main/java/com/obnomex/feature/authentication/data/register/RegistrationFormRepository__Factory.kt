/*
 * Toothpick factory for RegistrationFormRepository. createInstance takes the single
 * RegistrationFormFactory dependency from the scope that getTargetScope returns and builds the
 * repository with it. All flags are false, so no scope or singleton binding applies, and every
 * request produces a fresh repository.
 */
package com.obnomex.feature.authentication.data.register

import com.obnomex.feature.authentication.domain.register.RegistrationFormFactory
import toothpick.Factory
import toothpick.Scope

class RegistrationFormRepository__Factory : Factory<RegistrationFormRepository> {

  override fun createInstance(scope: Scope): RegistrationFormRepository {
    // The target scope is the same scope that was passed in, so resolution starts there.
    val targetScope = getTargetScope(scope)
    val registrationFormFactory = targetScope.getInstance(RegistrationFormFactory::class.java) as RegistrationFormFactory
    return RegistrationFormRepository(registrationFormFactory)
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
