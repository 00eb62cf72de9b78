/*
 * Creates `GetLayoutUseCase` instances for Toothpick with the `LayoutRepository` found from the
 * requesting scope. Every annotation flag returns false, so nothing is cached and each request
 * yields a new use case.
 */
package com.obnomex.component.layout.domain.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("CyclomaticComplexMethod")
internal class GetLayoutUseCase__Factory : Factory<com.obnomex.component.layout.domain.usecase.GetLayoutUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.usecase.GetLayoutUseCase {
  	val param1: app.repository.LayoutRepository
  	getTargetScope(scope).run {
  		// The lookup starts at this scope and falls back to its parents, so the nearest binding of
  		// `LayoutRepository` is used.
  		param1=getInstance(app.repository.LayoutRepository::class.java)
  	}
  	return com.obnomex.component.layout.domain.usecase.GetLayoutUseCase(param1)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
