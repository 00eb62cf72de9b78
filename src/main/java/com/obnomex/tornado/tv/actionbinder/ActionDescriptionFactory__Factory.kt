/*
 * Toothpick factory that builds ActionDescriptionFactory from the ActionBinder found in the given
 * scope. Every annotation flag is false and the target scope is the caller's, so each request gets
 * a new, uncached instance.
 */
package com.obnomex.tornado.tv.actionbinder

import toothpick.Factory
import toothpick.Scope

class ActionDescriptionFactory__Factory : Factory<ActionDescriptionFactory> {

  override fun createInstance(scope: Scope): ActionDescriptionFactory {
    val scope = getTargetScope(scope)
    val parentScope = scope
    // The cast assumes the scope binds ActionBinder, here possibly to an implementation such as
    // DefaultActionBinder.
    val actionBinder = parentScope.getInstance(ActionBinder::class.java) as ActionBinder
    return ActionDescriptionFactory(actionBinder)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
  
}
