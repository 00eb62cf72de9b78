/*
 * Builds a new DeleteFromWatchNextUseCase each time Toothpick asks, and resolves its repository
 * from the requesting scope. Every flag is false, so nothing is kept between requests.
 */
package com.obnomex.component.watchnext.domain.usecase

import toothpick.Factory
import toothpick.Scope
import watchnext.WatchNextRepository

public class DeleteFromWatchNextUseCase__Factory : Factory<DeleteFromWatchNextUseCase> {
  public override fun createInstance(scope: Scope): DeleteFromWatchNextUseCase {
    val targetScope = getTargetScope(scope)
    // WatchNextRepository is an interface, so this scope or a parent must bind it to an
    // implementation such as WatchNextRepositoryImpl.
    val param1 = targetScope.getInstance(WatchNextRepository::class.java) as WatchNextRepository
    return DeleteFromWatchNextUseCase(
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
