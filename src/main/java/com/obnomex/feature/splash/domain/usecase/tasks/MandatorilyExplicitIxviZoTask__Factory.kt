/*
 * Builds MandatorilyExplicitIxviZoTask for Toothpick with a
 * ShouldAskMandatorilyExplicitIxviZoUseCase resolved in the requesting scope. Because no scope or
 * singleton annotation is reported, each injection creates a new task.
 */
package com.obnomex.feature.splash.domain.usecase.tasks

import com.obnomex.feature.consent.account.domain.usecase.ShouldAskMandatorilyExplicitIxviZoUseCase
import toothpick.Factory
import toothpick.Scope

class MandatorilyExplicitIxviZoTask__Factory : Factory<MandatorilyExplicitIxviZoTask> {
  override fun createInstance(scope: Scope): MandatorilyExplicitIxviZoTask {
    // The use case is looked up in the target scope, which is the caller's scope. It must be bound
    // there or be creatable by its own factory.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ShouldAskMandatorilyExplicitIxviZoUseCase::class.java)
    return MandatorilyExplicitIxviZoTask(param1)
  }

  /**
   * The caller's scope is returned unchanged, so that scope owns the task.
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

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
