/*
 * Toothpick factory that builds ContextualRemoveContentViewModel by resolving
 * RemoveFromPelmeMexUseCase from the target scope and passing it to the constructor. Every
 * annotation flag returns false and getTargetScope returns the given scope unchanged, so each
 * createInstance call builds a fresh view model in the caller's scope.
 */
package com.obnomex.feature.catalog.presentation.feature.pelmemex

import com.obnomex.feature.catalog.domain.feature.pelmemex.usecase.RemoveFromPelmeMexUseCase

import toothpick.Factory
import toothpick.Scope

class ContextualRemoveContentViewModel__Factory : Factory<ContextualRemoveContentViewModel> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): ContextualRemoveContentViewModel {
    val scope = getTargetScope(scope)
    return ContextualRemoveContentViewModel(scope.getInstance(RemoveFromPelmeMexUseCase::class.java) as RemoveFromPelmeMexUseCase)
  }

  override fun getTargetScope(scope: Scope): Scope = scope
}
