/*
 * Toothpick factory for TvHeroTemplateFactory. It fetches the icons helper, the service icon type
 * config and the action binding factory by class from the incoming scope and passes them to the
 * constructor. getTargetScope keeps that scope as given. All five annotation checks return false,
 * so no scoping, singleton or releasable handling is declared.
 */
package com.obnomex.tornado.tv.compose.template

import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import serviceicon.TemplateServiceIconTypeConfig
import toothpick.Factory
import toothpick.Scope

class TvHeroTemplateFactory__Factory : Factory<TvHeroTemplateFactory> {
    /**
     * A binding of the wrong type surfaces here as a ClassCastException from the as casts.
     */
    override fun createInstance(scope: Scope): TvHeroTemplateFactory {
        val targetScope = getTargetScope(scope)
        return TvHeroTemplateFactory(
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
