/*
 * Toothpick factory for DefaultPasswordValidator: it resolves the RegisterStringProvider from the
 * given scope and constructs a new validator on each createInstance call. Every annotation check
 * returns false.
 */
package com.obnomex.feature.form.domain.validator

import provider.RegisterStringProvider
import toothpick.Factory
import toothpick.Scope

public class DefaultPasswordValidator__Factory : Factory<DefaultPasswordValidator> {
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Adding a constructor parameter to DefaultPasswordValidator needs a matching getInstance call
     * here.
     */
    override fun createInstance(scope: Scope): DefaultPasswordValidator {
        val targetScope = getTargetScope(scope)
        return DefaultPasswordValidator(targetScope.getInstance(RegisterStringProvider::class.java))
  }


    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
