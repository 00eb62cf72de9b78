/*
 * Toothpick factory that builds ConvertSearchResultUseCase by plain construction; every annotation
 * check returns false, so each request gets a new, unscoped instance and the given scope is used
 * as is.
 */
package com.obnomex.feature.search.domain.usecase

import toothpick.Factory
import toothpick.Scope

class ConvertSearchResultUseCase__Factory : Factory<ConvertSearchResultUseCase> {
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): ConvertSearchResultUseCase {
    return ConvertSearchResultUseCase()
  }
}
