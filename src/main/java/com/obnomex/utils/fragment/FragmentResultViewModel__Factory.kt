/*
 * Toothpick factory that builds FragmentResultViewModel with its no-argument constructor, giving a
 * new instance on each createInstance call.
 */
package com.obnomex.utils.fragment

import toothpick.Factory
import toothpick.Scope

class FragmentResultViewModel__Factory : Factory<FragmentResultViewModel> {
  override fun createInstance(scope: Scope): FragmentResultViewModel {
    return FragmentResultViewModel()
  }

  /**
   * The requesting scope is used as is, and all five flags are false, so nothing here asks
   * Toothpick to cache or scope the view model.
   */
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
