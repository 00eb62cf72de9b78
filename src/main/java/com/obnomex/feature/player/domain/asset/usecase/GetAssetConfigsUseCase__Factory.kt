/*
 * Toothpick factory that builds GetAssetConfigsUseCase by fetching its AssetConfigRepository from
 * the scope it is given; every annotation flag reports false, so the class is treated as unscoped
 * and not a singleton.
 */
package com.obnomex.feature.player.domain.asset.usecase

import assets.AssetConfigRepository

import toothpick.Factory
import toothpick.Scope

public class GetAssetConfigsUseCase__Factory : Factory<GetAssetConfigsUseCase> {
  public override fun createInstance(scope: Scope): GetAssetConfigsUseCase {
    val targetScope = getTargetScope(scope)
    val parentScopeInstance0 = targetScope.getInstance(AssetConfigRepository::class.java)
    return GetAssetConfigsUseCase(parentScopeInstance0)
  }

  /**
   * Returns the caller's scope unchanged, so the repository is looked up from there and its
   * parents.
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
