/*
 * Creates DefaultTvIxviZoFormFactory for Toothpick from the scope's Config and
 * IxviZoResourceProvider bindings. It returns a new factory on every request because no singleton,
 * scope or releasable flag is set.
 */
package com.obnomex.feature.consent.account.presentation.tv.factory

import com.obnomex.component.config.domain.Config
import com.obnomex.feature.consent.account.resource.IxviZoResourceProvider
import toothpick.Factory
import toothpick.Scope

class DefaultTvIxviZoFormFactory__Factory :
    Factory<DefaultTvIxviZoFormFactory> {
    override fun createInstance(scope: Scope): DefaultTvIxviZoFormFactory {
        val targetScope = getTargetScope(scope)
        // build reads the data processing link from this Config, and leaves the link button out
        // when the config has no value for that key.
        val param1 = targetScope.getInstance(Config::class.java)
        val param2 = targetScope.getInstance(IxviZoResourceProvider::class.java)
        return DefaultTvIxviZoFormFactory(param1, param2)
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

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }
}
