/*
 * Toothpick factory that builds ReplayAnalyticsReporterFactory, fetching PlayerTaggingPlan and
 * PlayerStartCounter from the scope and passing them in constructor order.
 */
package com.obnomex.feature.player.domain.reporter.replay

import com.obnomex.component.analytics.player.PlayerTaggingPlan
import counter.PlayerStartCounter
import toothpick.Factory
import toothpick.Scope

public class ReplayAnalyticsReporterFactory__Factory : Factory<com.obnomex.feature.player.domain.reporter.replay.ReplayAnalyticsReporterFactory> {
  public override fun createInstance(scope: Scope): com.obnomex.feature.player.domain.reporter.replay.ReplayAnalyticsReporterFactory {
    val targetScope = getTargetScope(scope)
    // Each getInstance call needs the scope to be able to supply that class; both lookups finish
    // before the constructor runs.
    val parentImpl0 = targetScope.getInstance(PlayerTaggingPlan::class.java) as PlayerTaggingPlan
    val parentImpl1 = targetScope.getInstance(PlayerStartCounter::class.java) as PlayerStartCounter
    return com.obnomex.feature.player.domain.reporter.replay.ReplayAnalyticsReporterFactory(parentImpl0 ,  parentImpl1 )
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * These flags all return false, so Toothpick applies no scope, singleton or releasable handling
   * to this class.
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
