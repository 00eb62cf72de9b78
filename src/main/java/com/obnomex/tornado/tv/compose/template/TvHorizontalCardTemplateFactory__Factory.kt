/*
 * Toothpick factory for TvHorizontalCardTemplateFactory. createInstance first resolves the target
 * scope, which is the scope passed in. It then pulls each of the three dependencies from that
 * scope by class and hands them to the constructor by name. All annotation queries answer false,
 * so nothing marks the binding as scoped, singleton or releasable.
 */
package com.obnomex.tornado.tv.compose.template

import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import serviceicon.TemplateServiceIconTypeConfig
import toothpick.Factory
import toothpick.Scope

class TvHorizontalCardTemplateFactory__Factory : Factory<TvHorizontalCardTemplateFactory> {
    /**
     * The as casts throw a ClassCastException if the scope yields an object of another type.
     */
    override fun createInstance(scope: Scope): TvHorizontalCardTemplateFactory {
        val targetScope = getTargetScope(scope)
        return TvHorizontalCardTemplateFactory(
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
