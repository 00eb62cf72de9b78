/*
 * Toothpick factory for CreditsResourceProviderImpl. createInstance fetches the Context bound in
 * the target scope and passes it to the constructor. The target scope is the caller's own, and all
 * has*Annotation answers are false, so the instance is neither cached as a singleton nor tied to a
 * particular scope.
 */
package com.obnomex.feature.credits.presentation.providers

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class CreditsResourceProviderImpl__Factory : Factory<CreditsResourceProviderImpl> {
    override fun createInstance(scope: Scope): CreditsResourceProviderImpl {
        val targetScope = getTargetScope(scope)
        val parentScope0 = targetScope
        // Whichever Context binding the scope tree exposes from this scope is the one the provider
        // receives.
        return CreditsResourceProviderImpl(parentScope0.getInstance(Context::class.java) as Context)
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The scope is returned unchanged, so the Context lookup starts from the requesting scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }
}
