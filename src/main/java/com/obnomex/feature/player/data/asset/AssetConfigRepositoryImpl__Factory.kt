/*
 * Builds AssetConfigRepositoryImpl for Toothpick. createInstance resolves a PlayerConfig from the
 * scope it receives and passes it to the constructor, making a new object on each call. Every
 * annotation flag returns false, so nothing here asks Toothpick to scope or keep the instance.
 */
package com.obnomex.feature.player.data.asset

import com.obnomex.feature.player.domain.config.PlayerConfig
import toothpick.Factory
import toothpick.Scope

class AssetConfigRepositoryImpl__Factory : Factory<com.obnomex.feature.player.data.asset.AssetConfigRepositoryImpl> {
    override fun createInstance(scope: Scope): com.obnomex.feature.player.data.asset.AssetConfigRepositoryImpl {
      val targetScope = getTargetScope(scope)
      // The cast fails with ClassCastException if the binding for PlayerConfig resolves to another
      // type.
      val param1 = targetScope.getInstance(com.obnomex.feature.player.domain.config.PlayerConfig::class.java) as PlayerConfig
      return com.obnomex.feature.player.data.asset.AssetConfigRepositoryImpl(
        param1
      )
    }
    /**
     * Returns its argument, so the lookup runs in the caller's scope, not the root scope.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasProvidesReleasableAnnotation() = false
  }
