/*
 * Toothpick factory that builds the use case from a PlayerConfig and an
 * NpawPlayerAnalyticsAdapterFactory taken from the given scope. The target scope is that same
 * scope and every annotation flag is false, so each createInstance call constructs a new, unscoped
 * instance.
 */
package com.obnomex.plugin.npaw.core

import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class CreatePlayerAnalyticsAdapterUseCaseImpl__Factory : Factory<CreatePlayerAnalyticsAdapterUseCaseImpl> {


  override fun createInstance(scope: Scope): CreatePlayerAnalyticsAdapterUseCaseImpl {
    val targetScope = getTargetScope(scope)
    return CreatePlayerAnalyticsAdapterUseCaseImpl(
        targetScope.getInstance(PlayerConfig::class.java),
        targetScope.getInstance(NpawPlayerAnalyticsAdapterFactory::class.java)
    )
  }


  override fun getTargetScope(scope: Scope) = scope


  override fun hasScopeAnnotation() = false


  override fun hasProvidesSingletonAnnotation() = false


  override fun hasProvidesReleasableAnnotation() = false


  override fun hasSingletonAnnotation() = false


  override fun hasReleasableAnnotation() = false


}
