/*
 * Lets Toothpick build GetNavigationEntryUseCase from two dependencies, GetNavigationUseCase and
 * FindNavigationEntryUseCase, both taken from the target scope.
 * FindNavigationEntryUseCase__Factory can supply the second one.
 */
package com.obnomex.component.layout.domain.usecase

import toothpick.Factory
import toothpick.Scope

internal class GetNavigationEntryUseCase__Factory : Factory<com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase {
  	// The vals are declared here but assigned inside run, where the target scope is the receiver;
  	// Kotlin's contract on run lets each val be set exactly once.
  	val param1: com.obnomex.component.layout.domain.usecase.GetNavigationUseCase
  	val param2: com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase
  	getTargetScope(scope).run {
  		param1=getInstance(com.obnomex.component.layout.domain.usecase.GetNavigationUseCase::class.java)
  		param2=getInstance(com.obnomex.component.layout.domain.usecase.FindNavigationEntryUseCase::class.java)
  	}
  	// The arguments follow the constructor's order: the navigation use case first, then the entry
  	// finder.
  	return com.obnomex.component.layout.domain.usecase.GetNavigationEntryUseCase(param1, param2)
  }

  /**
   * No annotation flag is set, so nothing this factory returns is cached.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
