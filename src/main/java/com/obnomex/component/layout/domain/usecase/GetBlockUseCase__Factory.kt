/*
 * Builds `GetBlockUseCase` for Toothpick and resolves its `LayoutRepository` in the scope that
 * asks. No scope or singleton flag is set, so each injection gets a new instance wrapping whatever
 * repository that scope provides.
 */
package com.obnomex.component.layout.domain.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("CyclomaticComplexMethod")
internal class GetBlockUseCase__Factory : Factory<com.obnomex.component.layout.domain.usecase.GetBlockUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    // Using the caller's scope lets a child scope supply its own repository binding.
    return scope
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.usecase.GetBlockUseCase {
  	val param1: app.repository.LayoutRepository
  	getTargetScope(scope).run {
  		param1=getInstance(app.repository.LayoutRepository::class.java)
  	}
  	return com.obnomex.component.layout.domain.usecase.GetBlockUseCase(param1)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
