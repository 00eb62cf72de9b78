/*
 * Toothpick factory that builds the tagging plan with its error event collector. It reports scope
 * and singleton annotations, which Toothpick uses to keep one shared instance in the target scope.
 */
package com.obnomex.plugin.sfr.analytics

import toothpick.Factory
import toothpick.Scope

class SfrTvTaggingPlan__Factory : Factory<com.obnomex.plugin.sfr.analytics.SfrTvTaggingPlan> {
  override fun createInstance(scope: Scope): com.obnomex.plugin.sfr.analytics.SfrTvTaggingPlan {
    // The collector is looked up in the root scope rather than the scope the request came from,
    // matching getTargetScope.
    val param1 = getTargetScope(scope).getInstance(com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollector::class.java) as com.obnomex.plugin.sfr.analytics.error.SfrErrorEventCollector
    return com.obnomex.plugin.sfr.analytics.SfrTvTaggingPlan(param1)
  }
  
  override fun getTargetScope(scope: Scope): Scope {
    return scope.rootScope
  }
  
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  
  override fun hasScopeAnnotation(): Boolean {
    return true
  }
  
  override fun hasSingletonAnnotation(): Boolean {
    return true
  }
  
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
