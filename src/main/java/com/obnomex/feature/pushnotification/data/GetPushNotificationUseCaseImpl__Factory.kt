/*
 * Toothpick factory that resolves a PushStateManager from the requesting scope and builds a new
 * GetPushNotificationUseCaseImpl around it. The annotation flags all report false, so the class is
 * marked neither scoped, singleton nor releasable.
 */
package com.obnomex.feature.pushnotification.data

import pushnotification.PushStateManager
import toothpick.Factory
import toothpick.Scope

internal class GetPushNotificationUseCaseImpl__Factory : Factory<GetPushNotificationUseCaseImpl> {
  public override fun createInstance(scope: Scope): GetPushNotificationUseCaseImpl {
    // Whichever PushStateManager the scope binds, whether the legacy or the no-op implementation,
    // decides what get returns.
    val pushStateManager = getTargetScope(scope).getInstance(
          PushStateManager::class.java
        ) as PushStateManager
    return GetPushNotificationUseCaseImpl(
          pushStateManager = 
          pushStateManager
        )
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  /**
   * Uses the scope passed in as the target, with no lookup of another scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
