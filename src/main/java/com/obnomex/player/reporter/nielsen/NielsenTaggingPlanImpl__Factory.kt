/*
 * Toothpick factory for NielsenTaggingPlanImpl. It resolves the four constructor dependencies from
 * the root scope in parameter order. Its annotation flags mark the class as scoped and singleton,
 * so a single instance is kept there.
 */
package com.obnomex.player.reporter.nielsen

import android.content.Context

import com.obnomex.utils.logging.StackTraceTaggingPlan

import toothpick.Factory
import toothpick.Scope

class NielsenTaggingPlanImpl__Factory : Factory<NielsenTaggingPlanImpl> {
  override fun createInstance(scope: Scope): NielsenTaggingPlanImpl {
    // Whatever scope is passed in, resolution always climbs to the root, so the instance is shared
    // across the whole scope tree.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    val param2 = targetScope.getInstance(NielsenAppSdkFactory::class.java)
    val param3 = targetScope.getInstance(NielsenConfig::class.java)
    val param4 = targetScope.getInstance(StackTraceTaggingPlan::class.java)
    return NielsenTaggingPlanImpl(param1, param2, param3, param4)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope.getRootScope()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = true

  override fun hasSingletonAnnotation(): Boolean = true
}
