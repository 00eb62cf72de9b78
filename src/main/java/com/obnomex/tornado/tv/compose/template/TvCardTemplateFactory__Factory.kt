/*
 * Builds TvCardTemplateFactory for Toothpick by looking up its three constructor dependencies by
 * class in the scope it is given. That scope passes through unchanged. Every annotation query
 * returns false, so the factory declares no scope, singleton or releasable binding.
 */
package com.obnomex.tornado.tv.compose.template

import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import serviceicon.TemplateServiceIconTypeConfig
import toothpick.Factory
import toothpick.Scope

class TvCardTemplateFactory__Factory : Factory<TvCardTemplateFactory> {
    /**
     * Each dependency is cast with as, so a lookup that returns an object of another type fails
     * here with a ClassCastException.
     */
    override fun createInstance(scope: Scope): TvCardTemplateFactory {
        val targetScope = getTargetScope(scope)
        return TvCardTemplateFactory(
            iconsHelper = targetScope.getInstance(IconsHelper::class.java) as IconsHelper,
            serviceIconTypeConfig = targetScope.getInstance(TemplateServiceIconTypeConfig::class.java) as TemplateServiceIconTypeConfig,
            templateActionBindingFactory = targetScope.getInstance(TemplateActionBindingFactory::class.java) as TemplateActionBindingFactory
        )
    }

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
