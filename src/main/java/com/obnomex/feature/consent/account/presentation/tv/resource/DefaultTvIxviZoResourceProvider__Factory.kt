/*
 * Tells Toothpick how to create DefaultTvIxviZoResourceProvider: it asks the given scope for an
 * Android Context and an IxviZoUrlProvider and passes them to the constructor in that order.
 */
package com.obnomex.feature.consent.account.presentation.tv.resource

import android.content.Context
import app.consent2.IxviZoUrlProvider
import toothpick.Factory
import toothpick.Scope

/**
 * Creates a new provider on every request because all annotation flags are false. Each instance
 * then builds its own DefaultIxviZoResourceProvider.
 */
class DefaultTvIxviZoResourceProvider__Factory :
    Factory<DefaultTvIxviZoResourceProvider> {
    override fun createInstance(scope: Scope): DefaultTvIxviZoResourceProvider {
        val targetScope = getTargetScope(scope)
        // The provider reads all its strings from whichever Context the scope binds, so the texts
        // follow that context's resources and configuration.
        val param1 = targetScope.getInstance(Context::class.java)
        val param2 = targetScope.getInstance(IxviZoUrlProvider::class.java)
        return DefaultTvIxviZoResourceProvider(param1, param2)
    }

    /**
     * Returning the incoming scope makes both dependencies resolve where the request was made.
     */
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

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
