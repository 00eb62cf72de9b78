/*
 * Builds AddToWatchNextUseCase with Toothpick on every request. It resolves the deep link creator
 * and the three Watch Next use cases (lookup, insert, update) from the requesting scope. No flag
 * is set, so no instance is shared.
 */
package com.obnomex.component.watchnext.domain.usecase

import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import toothpick.Factory
import toothpick.Scope

public class AddToWatchNextUseCase__Factory : Factory<AddToWatchNextUseCase> {
  public override fun createInstance(scope: Scope): AddToWatchNextUseCase {
    // All four dependencies are resolved in the same target scope, which is the requesting scope
    // itself.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(DeepLinkCreator::class.java) as DeepLinkCreator
    val param2 = targetScope.getInstance(GetWatchNextProgramFromInternalProviderIdUseCase::class.java) as GetWatchNextProgramFromInternalProviderIdUseCase
    val param3 = targetScope.getInstance(InsertToWatchNextUseCase::class.java) as InsertToWatchNextUseCase
    val param4 = targetScope.getInstance(UpdateFromWatchNextUseCase::class.java) as UpdateFromWatchNextUseCase
    // Each dependency is passed by parameter name, so it stays matched to its parameter whatever
    // their order.
    return AddToWatchNextUseCase(
      deepLinkCreator = param1,
      getWatchNextProgram = param2,
      insertToWatchNext = param3,
      updateFromWatchNext = param4
    )
  }

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasSingletonAnnotation(): Boolean = false
}
