/*
 * Toothpick factory that builds DefaultEventTracer, reporting no scope, singleton or releasable
 * annotations.
 */
package com.obnomex.utils.eventtracer

import toothpick.Factory
import toothpick.Scope
import tracing.EventTracerTaggingPlan

public class DefaultEventTracer__Factory : Factory<com.obnomex.utils.eventtracer.DefaultEventTracer> {
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): com.obnomex.utils.eventtracer.DefaultEventTracer {
    val targetScope = getTargetScope(scope)
    // The single constructor argument, an EventTracerTaggingPlan, is looked up by its class in the
    // target scope and cast.
    val param1 = targetScope.getInstance(EventTracerTaggingPlan::class.java) as EventTracerTaggingPlan
    return com.obnomex.utils.eventtracer.DefaultEventTracer(param1)
  }

  /**
   * Dependencies resolve from the scope that requested the instance.
   */
  override fun getTargetScope(scope: Scope): Scope = scope
}
