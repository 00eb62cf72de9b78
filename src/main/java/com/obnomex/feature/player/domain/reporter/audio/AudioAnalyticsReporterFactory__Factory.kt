/*
 * Builds AudioAnalyticsReporterFactory objects for the Toothpick injector from a PlayerTaggingPlan
 * and a PlayerStartCounter in the given scope. Every annotation query returns false, so no
 * singleton, scope or releasable handling is declared.
 */
package com.obnomex.feature.player.domain.reporter.audio

import com.obnomex.component.analytics.player.PlayerTaggingPlan
import counter.PlayerStartCounter
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class AudioAnalyticsReporterFactory__Factory : Factory<AudioAnalyticsReporterFactory> {

    override fun createInstance(scope: Scope): AudioAnalyticsReporterFactory {
      val targetScope = getTargetScope(scope)
      // Both dependencies are looked up in the scope from getTargetScope, which is the caller's
      // scope unchanged.
      return AudioAnalyticsReporterFactory(playerTaggingPlan = targetScope.getInstance(PlayerTaggingPlan::class.java), playerStartCounter = targetScope.getInstance(PlayerStartCounter::class.java))
    }

    override fun getTargetScope(scope: Scope): Scope {
      return scope
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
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

  }
