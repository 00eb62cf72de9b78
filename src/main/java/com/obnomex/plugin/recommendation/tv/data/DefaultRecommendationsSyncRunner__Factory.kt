/*
 * Builds a DefaultRecommendationsSyncRunner from the Toothpick scope it is given by looking up the
 * tagging-plan binding in that same scope. It reports no scope, singleton or releasable
 * annotation. The cast throws if the scope returns another type.
 */
package com.obnomex.plugin.recommendation.tv.data

import app.recommendations.sync.RecommendationsSyncListener as RecommendationsTaggingPlan
import toothpick.Factory
import toothpick.Scope

class DefaultRecommendationsSyncRunner__Factory : Factory<DefaultRecommendationsSyncRunner> {
  override fun createInstance(scope: Scope): DefaultRecommendationsSyncRunner {
    val taggingPlan = getTargetScope(scope).getInstance(RecommendationsTaggingPlan::class.java) as RecommendationsTaggingPlan
    return DefaultRecommendationsSyncRunner(taggingPlan)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
