/*
 * Toothpick factory that builds a DefaultEmailValidator with the RegisterStringProvider found in
 * the scope it is handed. Every createInstance call constructs a new validator, and every
 * annotation check returns false.
 */
package com.obnomex.feature.form.domain.validator

import provider.RegisterStringProvider
import toothpick.Factory
import toothpick.Scope

public class DefaultEmailValidator__Factory : Factory<DefaultEmailValidator> {
    /**
     * The given scope is used as is, so the provider must be bound there or in one of its parents.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun createInstance(scope: Scope): DefaultEmailValidator {
        val targetScope = getTargetScope(scope)
        return DefaultEmailValidator(targetScope.getInstance(RegisterStringProvider::class.java))
  }


    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false
}
