/*
 * Toothpick factory that builds a TvSlideShowBlockFactory in the scope it is handed, pulling its
 * TemplateRenderer from that same scope; every annotation flag is false, so no singleton,
 * releasable or scope binding applies.
 */
package com.obnomex.tornado.tv.compose.blocks.slideshow

import toothpick.Factory
import toothpick.Scope

class TvSlideShowBlockFactory__Factory : Factory<com.obnomex.tornado.tv.compose.blocks.slideshow.TvSlideShowBlockFactory> {

	override fun hasReleasableAnnotation() = false

	override fun hasSingletonAnnotation() = false

	override fun hasProvidesSingletonAnnotation() = false

	override fun hasProvidesReleasableAnnotation() = false

	override fun getTargetScope(scope: Scope) = scope

	override fun hasScopeAnnotation() = false

  override fun createInstance(scope: Scope): com.obnomex.tornado.tv.compose.blocks.slideshow.TvSlideShowBlockFactory {
		val tt0 = getTargetScope(scope)
    // Each call constructs a new instance, and the cast expects the scope to return a
    // TemplateRenderer for that class key.
    return com.obnomex.tornado.tv.compose.blocks.slideshow.TvSlideShowBlockFactory(tt0.getInstance(com.obnomex.tornado.compose.renderer.TemplateRenderer::class.java) as com.obnomex.tornado.compose.renderer.TemplateRenderer)
	}
}
