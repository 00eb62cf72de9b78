/*
 * Toothpick factory that creates DefaultNewsletterResourceProvider from the Context in the
 * injecting scope.
 */
package com.obnomex.feature.newslettersubscription.data.resource

import android.content.Context
import toothpick.Factory
import toothpick.Scope

/** Factory for [DefaultNewsletterResourceProvider]. */
class DefaultNewsletterResourceProvider__Factory : Factory<DefaultNewsletterResourceProvider> {
    /**
     * Each call returns a new provider around whatever Context the scope binds.
     */
    override fun createInstance(scope: Scope): DefaultNewsletterResourceProvider {
        val param1 = getTargetScope(scope).getInstance(Context::class.java) as Context
        return DefaultNewsletterResourceProvider(context = param1)
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * This flag and the following ones are all false, marking the class as unscoped, non-singleton
     * and not releasable for Toothpick.
     */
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
