/*
 * Toothpick factory for LiveAnalyticsReporterFactory: it resolves PlayerTaggingPlan and then
 * PlayerStartCounter from the given scope and passes them positionally to the constructor.
 */
package com.obnomex.feature.player.domain.reporter.live

import com.obnomex.component.analytics.player.PlayerTaggingPlan
import counter.PlayerStartCounter
import toothpick.Factory
import toothpick.Scope

public class LiveAnalyticsReporterFactory__Factory : Factory<com.obnomex.feature.player.domain.reporter.live.LiveAnalyticsReporterFactory> {
  public override fun createInstance(scope: Scope): com.obnomex.feature.player.domain.reporter.live.LiveAnalyticsReporterFactory {
    val targetScope = getTargetScope(scope)
    val parentImpl0 = targetScope.getInstance(PlayerTaggingPlan::class.java) as PlayerTaggingPlan
    val parentImpl1 = targetScope.getInstance(PlayerStartCounter::class.java) as PlayerStartCounter
    return com.obnomex.feature.player.domain.reporter.live.LiveAnalyticsReporterFactory(parentImpl0 ,  parentImpl1 )
  }

  /**
   * Returns the incoming scope unchanged, so both dependencies are looked up from the scope passed
   * to createInstance.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five annotation flags return false, so the class is treated as unscoped, with no singleton
   * or releasable caching.
   */
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
