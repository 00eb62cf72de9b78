/*
 * Toothpick factory for GetAssetContentUseCase: it resolves the five constructor dependencies from
 * the given scope and passes them positionally, and reports no scope, singleton or releasable
 * annotations, so nothing marks the instance as shared.
 */
package com.obnomex.feature.player.domain.asset.usecase

import android.content.Context

import com.obnomex.feature.player.domain.drm.usecase.GetDeviceDrmTypeUseCase

import com.obnomex.feature.player.domain.dai.usecase.IsDaiAssetUseCase

import com.obnomex.feature.player.domain.config.PlayerConfig

import toothpick.Factory
import toothpick.Scope

public class GetAssetContentUseCase__Factory : Factory<GetAssetContentUseCase> {
  public override fun createInstance(scope: Scope): GetAssetContentUseCase {
    val targetScope = getTargetScope(scope)
    val parentScopeInstance0 = targetScope.getInstance(Context::class.java)
    val parentScopeInstance1 = targetScope.getInstance(GetDeviceDrmTypeUseCase::class.java)
    val parentScopeInstance2 = targetScope.getInstance(IsDaiAssetUseCase::class.java)
    val parentScopeInstance3 = targetScope.getInstance(GetAssetConfigsUseCase::class.java)
    val parentScopeInstance4 = targetScope.getInstance(PlayerConfig::class.java)
    // Arguments are positional, so their order must match the constructor's: context, DRM type,
    // DAI check, asset configs, player config; reordering the constructor requires reordering
    // here.
    return GetAssetContentUseCase(parentScopeInstance0, parentScopeInstance1, parentScopeInstance2,
        parentScopeInstance3, parentScopeInstance4)
  }

  /**
   * With no scope annotation, construction happens in the caller's scope rather than in a parent.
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
