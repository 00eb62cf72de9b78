/*
 * Toothpick factory that builds a HorizontalListBlockFactory, resolving its TemplateRenderer from
 * the scope it is called with.
 */
package com.obnomex.tornado.compose.block.list

import com.obnomex.tornado.compose.renderer.TemplateRenderer
import toothpick.Factory
import toothpick.Scope

public class HorizontalListBlockFactory__Factory : Factory<HorizontalListBlockFactory> {

  override fun createInstance(scope: Scope): HorizontalListBlockFactory {
    // getTargetScope returns the given scope, so the renderer comes from the requesting scope
    // itself.
    val targetScope = getTargetScope(scope)
    val renderer = targetScope.getInstance(TemplateRenderer::class.java) as TemplateRenderer
    return HorizontalListBlockFactory(renderer)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All annotation checks report false, so no instance is kept and each call yields a new binder.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
