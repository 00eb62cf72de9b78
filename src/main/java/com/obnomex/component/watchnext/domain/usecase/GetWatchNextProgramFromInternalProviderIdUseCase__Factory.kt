/*
 * Toothpick factory for GetWatchNextProgramFromInternalProviderIdUseCase. On each call,
 * createInstance looks up a WatchNextRepository in the scope it is given and builds a new use case
 * around it. All annotation flags answer false and getTargetScope hands back its argument, so the
 * factory declares nothing scoped or releasable.
 */
package com.obnomex.component.watchnext.domain.usecase

import toothpick.Factory
import toothpick.Scope
import watchnext.WatchNextRepository

public class GetWatchNextProgramFromInternalProviderIdUseCase__Factory : Factory<GetWatchNextProgramFromInternalProviderIdUseCase> {
  public override fun createInstance(scope: Scope): GetWatchNextProgramFromInternalProviderIdUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(WatchNextRepository::class.java) as WatchNextRepository
    return GetWatchNextProgramFromInternalProviderIdUseCase(
      watchNextRepository = param1
    )
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false
}
