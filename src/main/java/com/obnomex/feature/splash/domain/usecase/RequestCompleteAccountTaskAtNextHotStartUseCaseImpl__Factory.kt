/*
 * Toothpick factory that builds RequestCompleteAccountTaskAtNextHotStartUseCaseImpl from an
 * Outcome and a Toggles instance looked up in the scope it is given.
 */
package com.obnomex.feature.splash.domain.usecase

import app.platform.Toggles
import command.result.Outcome
import toothpick.Factory
import toothpick.Scope

internal class RequestCompleteAccountTaskAtNextHotStartUseCaseImpl__Factory : Factory<RequestCompleteAccountTaskAtNextHotStartUseCaseImpl> {
  override fun createInstance(scope: Scope): RequestCompleteAccountTaskAtNextHotStartUseCaseImpl {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Outcome::class.java)
    val param2 = targetScope.getInstance(Toggles::class.java)
    return RequestCompleteAccountTaskAtNextHotStartUseCaseImpl(splashTasksRunner = param1, appManager = param2)
  }

  /**
   * Returning the given scope unchanged means both lookups happen there, not in a parent scope.
   */
  override fun getTargetScope(scope: Scope) = scope

  /**
   * False here and below: no scope, singleton or releasable annotation is declared.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
