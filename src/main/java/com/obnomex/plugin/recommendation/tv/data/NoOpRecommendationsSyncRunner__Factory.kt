/*
 * Builds a NoOpRecommendationsSyncRunner for the given Toothpick scope without looking anything
 * up, and reports no scope, singleton or releasable annotation.
 */
package com.obnomex.plugin.recommendation.tv.data

import toothpick.Factory
import toothpick.Scope

class NoOpRecommendationsSyncRunner__Factory : Factory<NoOpRecommendationsSyncRunner> {
  override fun createInstance(scope: Scope): NoOpRecommendationsSyncRunner {
    return NoOpRecommendationsSyncRunner()
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
