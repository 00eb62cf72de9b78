/*
 * Toothpick factory for GetAssetForDownloadUseCase, pulling GetAssetConfigsUseCase and
 * PlayerConfig from the given scope and passing them in constructor order; all annotation flags
 * return false, so nothing marks the instance as scoped or shared.
 */
package com.obnomex.feature.player.domain.asset.usecase

import com.obnomex.feature.player.domain.config.PlayerConfig

import toothpick.Factory
import toothpick.Scope

public class GetAssetForDownloadUseCase__Factory : Factory<GetAssetForDownloadUseCase> {
  public override fun createInstance(scope: Scope): GetAssetForDownloadUseCase {
    val targetScope = getTargetScope(scope)
    val parentScopeInstance0 = targetScope.getInstance(GetAssetConfigsUseCase::class.java)
    val parentScopeInstance1 = targetScope.getInstance(PlayerConfig::class.java)
    return GetAssetForDownloadUseCase(parentScopeInstance0, parentScopeInstance1)
  }

  /**
   * Using the caller's scope means both dependencies resolve from that scope or its ancestors.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
