/*
 * Toothpick factory for UpdateLiveMediaItemsUseCase that resolves the time repository, layout use
 * case and navigation context supplier from the requesting scope, in constructor order. Because of
 * the import alias, the third lookup uses NavigationContextProvider as its key. Every annotation
 * flag is false, so the class is unscoped, and each new instance starts its throttle timestamp at
 * zero.
 */
package com.obnomex.feature.player.domain.live.usecase

import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase

import app.navigation2.NavigationContextProvider as NavigationContextSupplier

import com.obnomex.component.time.api.TimeRepository

import toothpick.Factory
import toothpick.Scope

public class UpdateLiveMediaItemsUseCase__Factory : Factory<UpdateLiveMediaItemsUseCase> {
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): UpdateLiveMediaItemsUseCase {
      val targetScope = getTargetScope(scope)
      return UpdateLiveMediaItemsUseCase(targetScope.getInstance(TimeRepository::class.java) as TimeRepository,
      targetScope.getInstance(GetLayoutUseCase::class.java) as GetLayoutUseCase,
      targetScope.getInstance(NavigationContextSupplier::class.java) as NavigationContextSupplier)
  }

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
