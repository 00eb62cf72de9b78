/*
 * Tells Toothpick how to build a CommonJumbotronSquareTemplateFactory. createInstance looks up its
 * three dependencies in the requesting scope and passes them to the constructor in parameter
 * order.
 */
package com.obnomex.tornado.compose.template

import com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory
import com.obnomex.tornado.drawable.IconsHelper
import serviceicon.TemplateServiceIconTypeConfig
import toothpick.Factory
import toothpick.Scope

@Suppress("unchecked")
public class CommonJumbotronSquareTemplateFactory__Factory : Factory<CommonJumbotronSquareTemplateFactory> {
    public override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Lookups run in constructor order: first the action binding factory, then the icons helper,
     * then the service icon config.
     */
    public override fun createInstance(scope: Scope): CommonJumbotronSquareTemplateFactory {
        val targetScope = getTargetScope(scope)
        val param1_a = targetScope.getInstance(TemplateActionBindingFactory::class.java) as TemplateActionBindingFactory
        val param2_a = targetScope.getInstance(IconsHelper::class.java) as IconsHelper
        val param3 = targetScope.getInstance(TemplateServiceIconTypeConfig::class.java) as TemplateServiceIconTypeConfig

        return CommonJumbotronSquareTemplateFactory(param1_a, param2_a, param3)
    }

    /**
     * All flags are false: no singleton, no releasable instance and no scope annotation.
     */
    public override fun hasReleasableAnnotation(): Boolean = false

    public override
            fun hasProvidesSingletonAnnotation(): Boolean = false

    public override
            fun hasProvidesReleasableAnnotation(): Boolean = false

    public override fun hasSingletonAnnotation(): Boolean = false

    public override fun hasScopeAnnotation(): Boolean = false
}
