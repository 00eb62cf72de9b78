/*
 * Toothpick factory for GetEpgDatesUseCase. The class has no dependencies, so createInstance
 * ignores the scope and calls the no-argument constructor. Every annotation flag returns false,
 * which leaves it unscoped.
 */
package com.obnomex.feature.epg.domain.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class GetEpgDatesUseCase__Factory : Factory<GetEpgDatesUseCase> {

  override fun createInstance(scope: Scope): GetEpgDatesUseCase {
    return GetEpgDatesUseCase()
  }

  /**
   * Still returns the scope it is given, though createInstance never uses it.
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

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
