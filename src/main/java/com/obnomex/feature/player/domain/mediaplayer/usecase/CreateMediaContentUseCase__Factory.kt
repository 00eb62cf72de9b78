/*
 * Builds CreateMediaContentUseCase for the Toothpick injector by resolving its three dependencies
 * from the given scope, in constructor order. The target scope is the passed scope itself, and
 * every annotation query answers false, so the factory declares no releasable, scoped or singleton
 * behaviour for the instance.
 */
package com.obnomex.feature.player.domain.mediaplayer.usecase

import com.obnomex.component.layout.domain.cache.LayoutCacheConsumer
import com.obnomex.feature.player.domain.asset.usecase.GetAssetContentUseCase
import toothpick.Factory
import toothpick.Scope

class CreateMediaContentUseCase__Factory : Factory<CreateMediaContentUseCase> {
  override fun createInstance(scope: Scope): CreateMediaContentUseCase {
    // Lookups go through getTargetScope, so they use the same scope the factory reports to the
    // injector.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetAssetContentUseCase::class.java)
    val param2 = targetScope.getInstance(AddErrorQueueItemUseCase::class.java)
    val param3 = targetScope.getInstance(LayoutCacheConsumer::class.java)
    return CreateMediaContentUseCase(
        param1,
        param2,
        param3
    )
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasReleasableAnnotation() = false
  override fun hasProvidesReleasableAnnotation() = false
  override fun hasScopeAnnotation() = false
  override fun hasSingletonAnnotation() = false
  override fun hasProvidesSingletonAnnotation() = false
}
