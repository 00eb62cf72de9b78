/*
 * Toothpick factory that creates a TvAlertViewTemplateFactory directly in the given scope, with
 * every singleton, releasable and scope annotation flag false.
 */
package com.obnomex.tornado.tv.compose.template

import toothpick.Factory
import toothpick.Scope

class TvAlertViewTemplateFactory__Factory : Factory<com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory> {

	override fun hasReleasableAnnotation() = false

	override fun hasSingletonAnnotation() = false

	override fun hasProvidesSingletonAnnotation() = false

	override fun hasProvidesReleasableAnnotation() = false

	override fun getTargetScope(scope: Scope) = scope

	override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory {
		val tt0 = getTargetScope(scope)
    // Each call looks up IconsHelper, TemplateServiceIconTypeConfig and
    // TemplateActionBindingFactory by class from that scope in constructor order, casts each
    // result, and builds a new factory instance.
    return com.obnomex.tornado.tv.compose.template.TvAlertViewTemplateFactory(tt0.getInstance(com.obnomex.tornado.drawable.IconsHelper::class.java) as com.obnomex.tornado.drawable.IconsHelper, tt0.getInstance(serviceicon.TemplateServiceIconTypeConfig::class.java) as serviceicon.TemplateServiceIconTypeConfig, tt0.getInstance(com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory::class.java) as com.obnomex.tornado.compose.template.binding.TemplateActionBindingFactory)
	}
}
