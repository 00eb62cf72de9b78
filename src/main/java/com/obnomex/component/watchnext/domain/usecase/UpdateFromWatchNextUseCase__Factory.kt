/*
 * Toothpick factory that creates a new UpdateFromWatchNextUseCase on each createInstance call from
 * the WatchNextRepository bound in the given scope.
 */
package com.obnomex.component.watchnext.domain.usecase

import toothpick.Factory
import toothpick.Scope
import watchnext.WatchNextRepository

public class UpdateFromWatchNextUseCase__Factory : Factory<UpdateFromWatchNextUseCase> {
  public override fun createInstance(scope: Scope): UpdateFromWatchNextUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(WatchNextRepository::class.java) as WatchNextRepository
    return UpdateFromWatchNextUseCase(
      watchNextRepository = param1
    )
  }

  /**
   * These five flags all return false, telling Toothpick that the use case carries no scope,
   * singleton or releasable annotation.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false
}
