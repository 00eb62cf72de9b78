/*
 * Lets Toothpick build GridBlockFactory. createInstance resolves a TemplateRenderer from
 * getTargetScope, which returns the given scope unchanged, and passes it by name to the
 * constructor.
 */
package com.obnomex.tornado.compose.block.grid

import com.obnomex.tornado.compose.renderer.TemplateRenderer
import toothpick.Factory
import toothpick.Scope

class GridBlockFactory__Factory : Factory<GridBlockFactory> {
  
  override fun createInstance(scope: Scope): GridBlockFactory {
    val targetScope = getTargetScope(scope)
    return com.obnomex.tornado.compose.block.grid.GridBlockFactory(
    templateRenderer = targetScope.getInstance(com.obnomex.tornado.compose.renderer.TemplateRenderer::class.java) as com.obnomex.tornado.compose.renderer.TemplateRenderer,
  )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With every annotation check returning false, the instance is not cached as a singleton, not
   * releasable and not scoped.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  
}
