/*
 * Lets Toothpick create FindNavigationEntryUseCase through its no-argument constructor;
 * GetNavigationEntryUseCase__Factory in this document requests it from the scope.
 */
package com.obnomex.component.layout.domain.usecase

import toothpick.Factory
import toothpick.Scope

/**
 * Needs nothing from the scope; IsDownloadToGoEnabledUseCase__Factory asks for it.
 */
class FindNavigationEntryUseCase__Factory : Factory<FindNavigationEntryUseCase> {
  override fun createInstance(scope: Scope): FindNavigationEntryUseCase {
    // The scope is ignored, and every call returns a new instance.
    return FindNavigationEntryUseCase()
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * With all these checks false, the instance is neither scoped nor kept as a singleton.
   */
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
