/*
 * Creates TvMimeRelTemplateFactory instances for Toothpick. Unlike the other template factories,
 * it resolves only the icons helper and the service icon type config, because that constructor
 * takes no action binding factory.
 */
package com.obnomex.tornado.tv.compose.template

import com.obnomex.tornado.drawable.IconsHelper
import serviceicon.TemplateServiceIconTypeConfig
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for TvMimeRelTemplateFactory. It takes two dependencies, each fetched
 * by class from the target scope.
 */
class TvMimeRelTemplateFactory__Factory : Factory<TvMimeRelTemplateFactory> {
    /**
     * The as casts throw a ClassCastException if the scope returns an object of another type.
     */
    override fun createInstance(scope: Scope): TvMimeRelTemplateFactory {
        val targetScope = getTargetScope(scope)
        return TvMimeRelTemplateFactory(
            iconsHelper = targetScope.getInstance(IconsHelper::class.java) as IconsHelper,
            serviceIconTypeConfig = targetScope.getInstance(TemplateServiceIconTypeConfig::class.java) as TemplateServiceIconTypeConfig
        )
    }

    /**
     * This hands back the incoming scope, so dependencies are looked up in the same scope the
     * factory is asked from.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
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

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }
}
