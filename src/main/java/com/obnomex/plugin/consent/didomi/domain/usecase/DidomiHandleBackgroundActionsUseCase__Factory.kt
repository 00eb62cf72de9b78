/*
 * Toothpick factory that builds a new DidomiHandleBackgroundActionsUseCase for each request. It
 * takes the handler from the requesting scope, and that handler's own factory also creates it
 * anew.
 */
package com.obnomex.plugin.consent.didomi.domain.usecase

import toothpick.Factory
import toothpick.Scope

public class DidomiHandleBackgroundActionsUseCase__Factory : Factory<DidomiHandleBackgroundActionsUseCase> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun createInstance(scope: Scope): DidomiHandleBackgroundActionsUseCase {
    val targetScope: Scope = getTargetScope(scope)
    val param1: ConsentOverrideBackgroundActionHandler = targetScope.getInstance(ConsentOverrideBackgroundActionHandler::class.java) as ConsentOverrideBackgroundActionHandler
    return DidomiHandleBackgroundActionsUseCase(param1)
  }

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  /**
   * No scope or singleton annotation is reported, so Toothpick does not cache the instance.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
