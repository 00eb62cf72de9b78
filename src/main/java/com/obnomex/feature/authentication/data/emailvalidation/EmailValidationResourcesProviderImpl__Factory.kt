/*
 * Creates EmailValidationResourcesProviderImpl for Toothpick by fetching a Context from the scope
 * passed in and handing it to the constructor. The scope is used as is, so the Context is whatever
 * that scope binds. Every annotation flag is false, so the factory declares no singleton, scope or
 * releasable behaviour.
 */
package com.obnomex.feature.authentication.data.emailvalidation

import android.content.Context
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class EmailValidationResourcesProviderImpl__Factory : Factory<EmailValidationResourcesProviderImpl> {
    override fun createInstance(scope: Scope): EmailValidationResourcesProviderImpl {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance<Context>(Context::class.java)
        return EmailValidationResourcesProviderImpl(param1)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
