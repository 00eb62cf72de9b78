/*
 * Builds the singleton SaveAndReplaceRecommendationsChannelsUseCase for Toothpick, resolving its
 * repository from the root scope rather than from the scope that asked for it.
 */
package com.obnomex.plugin.recommendation.tv.domain.usecase

import app.recommendations.RecommendationsRepository

import toothpick.Factory
import toothpick.Scope

public class SaveAndReplaceRecommendationsChannelsUseCase__Factory :
    Factory<SaveAndReplaceRecommendationsChannelsUseCase> {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun createInstance(scope: Scope): SaveAndReplaceRecommendationsChannelsUseCase =
    SaveAndReplaceRecommendationsChannelsUseCase(
      repository = getTargetScope(scope).getInstance(RecommendationsRepository::class.java) as RecommendationsRepository
    )

  @Suppress("UNCHECKED_CAST")
  override fun getTargetScope(scope: Scope): Scope {
    // Moving to the root scope means that one instance, and so one Mutex, serves every child
    // scope, so syncs started from any of them are serialised.
    var found: Scope = scope.getRootScope()
    return found
  }

  override fun hasReleasableAnnotation(): Boolean {
      return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
  }

  /**
   * This returns true, as hasScopeAnnotation does, so Toothpick keeps one instance in the target
   * scope instead of building one per injection.
   */
  override fun hasSingletonAnnotation(): Boolean {
      return true
  }

  override fun hasScopeAnnotation(): Boolean {
      return true
  }
}
