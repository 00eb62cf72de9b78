/*
 * Creates a `GetNavigationUseCase` for Toothpick from the requesting scope, resolving the
 * `LayoutRepository` and then the `TargetFilter`. All flags are false, so every injection builds a
 * new instance.
 */
package com.obnomex.component.layout.domain.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("CyclomaticComplexMethod")
internal class GetNavigationUseCase__Factory : Factory<com.obnomex.component.layout.domain.usecase.GetNavigationUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.usecase.GetNavigationUseCase {
  	val param1: app.repository.LayoutRepository
  	val param2: app.layout5.TargetFilter
  	getTargetScope(scope).run {
  		param1=getInstance(app.repository.LayoutRepository::class.java)
  		param2=getInstance(app.layout5.TargetFilter::class.java)
  	}
  	// Arguments are passed by position, so they must follow the constructor order: repository
  	// first, filter second.
  	return com.obnomex.component.layout.domain.usecase.GetNavigationUseCase(param1, param2)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
