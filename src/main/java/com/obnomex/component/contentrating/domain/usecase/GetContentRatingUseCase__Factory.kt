/*
 * Builds GetContentRatingUseCase for the Toothpick scope it is given, taking its one repository
 * dependency from that scope. Every annotation flag returns false and getTargetScope returns the
 * passed scope unchanged, so createInstance constructs a new use case on each call.
 */
package com.obnomex.component.contentrating.domain.usecase

import contentrating.ContentRatingRepository
import toothpick.Factory
import toothpick.Scope

@Suppress("PrivatePropertyName")
class GetContentRatingUseCase__Factory : Factory<com.obnomex.component.contentrating.domain.usecase.GetContentRatingUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.component.contentrating.domain.usecase.GetContentRatingUseCase {
    val param1 = getTargetScope(scope).getInstance(ContentRatingRepository::class.java) as ContentRatingRepository
    return com.obnomex.component.contentrating.domain.usecase.GetContentRatingUseCase(param1)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
