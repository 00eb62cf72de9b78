/*
 * Tells the Toothpick DI library how to build a TemplateRenderer: it resolves TemplateFactories
 * from the scope it is given and passes it to the constructor.
 */
package com.obnomex.tornado.compose.renderer

import app.ui.components2.TemplateFactories
import toothpick.Factory
import toothpick.Scope

@Suppress("unchecked")
class TemplateRenderer__Factory : Factory<TemplateRenderer> {

  /**
   * The requesting scope is the target, so the dependency comes from wherever the renderer is
   * asked for.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): TemplateRenderer {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(TemplateFactories::class.java) as TemplateFactories
    return TemplateRenderer(param1)
  }
  /**
   * All flags return false, so the renderer is not a singleton, not releasable and tied to no
   * scope annotation.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
