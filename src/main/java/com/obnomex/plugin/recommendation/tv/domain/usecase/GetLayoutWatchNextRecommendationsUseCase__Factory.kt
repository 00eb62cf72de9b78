package com.obnomex.plugin.recommendation.tv.domain.usecase

import toothpick.Factory
import toothpick.Scope

public class GetLayoutWatchNextRecommendationsUseCase__Factory :
    Factory<GetLayoutWatchNextRecommendationsUseCase> {
  /**
   * Builds the instance directly and never reads the scope parameter.
   */
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun createInstance(scope: Scope): GetLayoutWatchNextRecommendationsUseCase =
    GetLayoutWatchNextRecommendationsUseCase()

  /**
   * Returns the caller's scope. With every flag false, each request gets a new instance.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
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

  override fun hasSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasScopeAnnotation(): Boolean {
      return false
  }
}
