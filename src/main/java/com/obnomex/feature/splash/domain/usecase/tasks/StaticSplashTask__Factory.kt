/*
 * Makes a new StaticSplashTask for each Toothpick request, using its no-argument constructor and
 * reading nothing from the scope.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import toothpick.Factory
import toothpick.Scope

class StaticSplashTask__Factory : Factory<StaticSplashTask> {
  override fun createInstance(scope: Scope): StaticSplashTask {
    return StaticSplashTask()
  }

  /**
   * The task stays in the requesting scope and is not lifted to a parent.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  /**
   * This and the four other checks are false, so no instance is kept for reuse.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
