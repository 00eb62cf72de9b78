/*
 * Toothpick factory that builds RequestBrileBexConversionTaskAtNextStartUseCaseImpl, resolving its
 * three constructor dependencies from the scope it is given.
 */
package com.obnomex.feature.splash.domain.usecase

import app.platform.Toggles
import com.obnomex.component.brilebex.domain.BrileBexUrlStore
import command.result.Outcome
import toothpick.Factory
import toothpick.Scope

internal class RequestBrileBexConversionTaskAtNextStartUseCaseImpl__Factory : Factory<RequestBrileBexConversionTaskAtNextStartUseCaseImpl> {
  override fun createInstance(scope: Scope): RequestBrileBexConversionTaskAtNextStartUseCaseImpl {
    val targetScope = getTargetScope(scope)
    // Each dependency is fetched by class from the same target scope and passed by name, so
    // constructor parameter order does not matter here.
    val param1 = targetScope.getInstance(BrileBexUrlStore::class.java)
    val param2 = targetScope.getInstance(Outcome::class.java)
    val param3 = targetScope.getInstance(Toggles::class.java)
    return RequestBrileBexConversionTaskAtNextStartUseCaseImpl(brileBexUrlStore = param1, splashTasksRunner = param2, appManager = param3)
  }

  override fun getTargetScope(scope: Scope) = scope

  /**
   * All five flags are false: the class declares no scope, singleton or releasable annotation.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
