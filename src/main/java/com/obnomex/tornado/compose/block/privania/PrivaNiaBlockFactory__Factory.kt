/*
 * Toothpick factory that resolves a TemplateRenderer from the requesting scope and wraps it in a
 * new PrivaNiaBlockFactory.
 */
package com.obnomex.tornado.compose.block.privania

import com.obnomex.tornado.compose.renderer.TemplateRenderer
import toothpick.Factory
import toothpick.Scope

/**
 * Each request builds a new PrivaNiaBlockFactory, since no scope or singleton annotation is
 * reported.
 */
public class PrivaNiaBlockFactory__Factory : Factory<PrivaNiaBlockFactory> {

  override fun createInstance(scope: Scope): PrivaNiaBlockFactory {
    val targetScope = getTargetScope(scope)
    // The lookup goes through getTargetScope, so changing that method changes where the renderer
    // comes from.
    val renderer = targetScope.getInstance(TemplateRenderer::class.java) as TemplateRenderer
    return PrivaNiaBlockFactory(renderer)
  }

  /**
   * No other scope is targeted; the renderer is looked up in the scope passed to createInstance.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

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
