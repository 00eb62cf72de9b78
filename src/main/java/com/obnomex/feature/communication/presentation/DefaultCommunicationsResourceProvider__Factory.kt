/*
 * Toothpick factory that builds DefaultCommunicationsResourceProvider from the Context and Config
 * found in the given scope. With every annotation flag false, it asks for no scoping or caching,
 * and each call creates a new provider.
 */
package com.obnomex.feature.communication.presentation

import android.content.Context
import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class DefaultCommunicationsResourceProvider__Factory :
    Factory<DefaultCommunicationsResourceProvider> {
    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun createInstance(scope: Scope): DefaultCommunicationsResourceProvider {
        val target = getTargetScope(scope)
        return DefaultCommunicationsResourceProvider(target.getInstance(Context::class.java),
                target.getInstance(Config::class.java))
    }

    /**
     * The scope passed in is returned as is, so both lookups resolve there.
     */
    override fun getTargetScope(scope: Scope): Scope = scope
}
