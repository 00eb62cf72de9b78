/*
 * Builds SoloBlockFactory for the Toothpick injector by resolving its TemplateRenderer from the
 * scope it is given.
 */
package com.obnomex.tornado.compose.block.solo

import com.obnomex.tornado.compose.renderer.TemplateRenderer
import toothpick.Factory
import toothpick.Scope

class SoloBlockFactory__Factory : Factory<SoloBlockFactory> {
  override fun createInstance(scope: Scope) : SoloBlockFactory {
    val factory = SoloBlockFactory(
        (getTargetScope(scope).getInstance(TemplateRenderer::class.java)) as TemplateRenderer
    )
    return factory
  }

  /**
   * Returning the given scope itself means the renderer is looked up in that scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * All five annotation flags return false, so Toothpick treats this binding as unscoped rather
   * than singleton or releasable.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

}
