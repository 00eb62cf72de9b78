/*
 * Toothpick factory that builds LoadSplashTasksUseCase by resolving its Outcome dependency from
 * the scope it is given.
 */
package com.obnomex.feature.splash.domain.usecase

import command.result.Outcome
import toothpick.Factory
import toothpick.Scope

class LoadSplashTasksUseCase__Factory : Factory<LoadSplashTasksUseCase> {
  override fun createInstance(scope: Scope): LoadSplashTasksUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Outcome::class.java)
    return LoadSplashTasksUseCase(splashTasksRunner = param1)
  }

  /**
   * Dependencies come from the caller's scope itself, not from a parent scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * These false answers declare no scope, singleton or releasable annotation.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
