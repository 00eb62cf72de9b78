/*
 * Builds GetVibrantColorUseCase for Toothpick. createInstance resolves a Context from the target
 * scope and hands it to the constructor. Every annotation flag returns false, so the instance is
 * not cached as a singleton and is not tied to a particular scope.
 */
package com.obnomex.utils.palette.domain.usecase

import android.content.Context

import toothpick.Factory
import toothpick.Scope

class GetVibrantColorUseCase__Factory : Factory<com.obnomex.utils.palette.domain.usecase.GetVibrantColorUseCase> {
  override fun createInstance(scope: Scope): com.obnomex.utils.palette.domain.usecase.GetVibrantColorUseCase {
    val targetScope = getTargetScope(scope)
    // Context is looked up by class with no qualifier name, so the unnamed Context binding visible
    // from this scope is used.
    val param1 = targetScope.getInstance(android.content.Context::class.java) as android.content.Context
    return com.obnomex.utils.palette.domain.usecase.GetVibrantColorUseCase(param1
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
}
