/*
 * Supplies Toothpick with a new ContextualItemActionViewModel, built from a LayoutActionListener
 * resolved from the requesting scope.
 */
package com.obnomex.component.layout.presentation

import layout4.LayoutActionListener
import toothpick.Factory
import toothpick.Scope

class ContextualItemActionViewModel__Factory : Factory<ContextualItemActionViewModel> {
  override fun createInstance(scope: Scope): ContextualItemActionViewModel {
    // The listener becomes the view model's tagging plan, which is called on every action click.
    val param1 = getTargetScope(scope).getInstance(LayoutActionListener::class.java) as LayoutActionListener
    return ContextualItemActionViewModel(param1)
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
  /**
   * All flags are false, so each request gets a new, unscoped instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
