/*
 * Toothpick factory that builds a TvDeepLinkMatcherProvider by looking up each of its six
 * constructor dependencies in the given scope and casting it to the parameter type.
 */
package com.obnomex.shared.tv.feature.deeplink

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import deeplinkmatcher.DeepLinkParamSanitizer
import deeplink2.DeepLinkConfig
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlFilterFactory
import com.obnomex.component.deeplink.domain.service.ServiceCodeUrlTransformerFactory
import com.obnomex.component.deeplink.resources.DeepLinkResourceProvider
import toothpick.Factory
import toothpick.Scope

class TvDeepLinkMatcherProvider__Factory : Factory<TvDeepLinkMatcherProvider> {
    /**
     * Arguments are fetched in the constructor's parameter order, each from the scope returned by
     * getTargetScope.
     */
    override fun createInstance(scope: Scope): TvDeepLinkMatcherProvider {
        val scope = getTargetScope(scope)
        return TvDeepLinkMatcherProvider(
            scope.getInstance(DeepLinkConfig::class.java) as DeepLinkConfig,
            scope.getInstance(DeepLinkCreator::class.java) as DeepLinkCreator,
            scope.getInstance(DeepLinkResourceProvider::class.java) as DeepLinkResourceProvider,
            scope.getInstance(ServiceCodeUrlFilterFactory::class.java) as ServiceCodeUrlFilterFactory,
            scope.getInstance(ServiceCodeUrlTransformerFactory::class.java) as ServiceCodeUrlTransformerFactory,
            scope.getInstance(DeepLinkParamSanitizer::class.java) as DeepLinkParamSanitizer,
        )
    }

    /**
     * Returns the requesting scope unchanged, so dependencies are resolved wherever the provider
     * is requested.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All five flags are false: the class is neither scoped nor singleton nor releasable, so
     * Toothpick treats it as unscoped and creates a new provider for each request.
     */
    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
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
}
