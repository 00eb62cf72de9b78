/*
 * Builds a `CheckAutoRefreshUseCase` for Toothpick and resolves its `ElapsedRealtime` in the scope
 * that asks for it. Every annotation flag is false, so Toothpick creates a new instance on each
 * request instead of caching one.
 */
package com.obnomex.component.layout.domain.refresh.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("CyclomaticComplexMethod")
internal class CheckAutoRefreshUseCase__Factory : Factory<com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    // Resolving in the requesting scope itself means that scope's own bindings, and those of its
    // parents, are used.
    return scope
  }

  override fun createInstance(scope: Scope): com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase {
  	val param1: com.obnomex.utils.time.ElapsedRealtime
  	getTargetScope(scope).run {
  		param1=getInstance(com.obnomex.utils.time.ElapsedRealtime::class.java)
  	}
  	return com.obnomex.component.layout.domain.refresh.usecase.CheckAutoRefreshUseCase(param1)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
