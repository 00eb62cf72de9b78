/*
 * Toothpick factory that builds EmailValidationHelpFormRepository by fetching its UserSupplier and
 * EmailValidationHelpFormFactory from the scope it is given. No scope, singleton or releasable
 * flag is set, so the repository carries no scoping annotation of its own.
 */
package com.obnomex.feature.authentication.data.emailvalidationhelp

import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

class EmailValidationHelpFormRepository__Factory : Factory<EmailValidationHelpFormRepository> {
    @Suppress("UNCHECKED_CAST")
    override fun createInstance(scope: Scope): EmailValidationHelpFormRepository {
        val parentScope = getTargetScope(scope)
        return EmailValidationHelpFormRepository(
            parentScope.getInstance(UserSupplier::class.java),
            parentScope.getInstance(EmailValidationHelpFormFactory::class.java)
        )
    }

    /**
     * Returns the given scope unchanged, so both dependencies resolve from the caller's own scope
     * and not from a named parent.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false
    override fun hasSingletonAnnotation(): Boolean = false
    override fun hasProvidesSingletonAnnotation(): Boolean = false
    override fun hasProvidesReleasableAnnotation(): Boolean = false
    override fun hasReleasableAnnotation(): Boolean = false
}
