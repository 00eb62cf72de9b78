/*
 * Toothpick factory for ReplayNielsenReporterFactory. It resolves the five constructor
 * dependencies, in parameter order, from the scope it is given. Since every annotation flag is
 * false, each request builds a new instance.
 */
package com.obnomex.player.reporter.nielsen

import android.content.Context

import com.obnomex.feature.player.domain.config.PlayerConfig
import com.obnomex.utils.coroutines.DispatcherProvider

import toothpick.Factory
import toothpick.Scope

class ReplayNielsenReporterFactory__Factory : Factory<ReplayNielsenReporterFactory> {
  override fun createInstance(scope: Scope): ReplayNielsenReporterFactory {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(Context::class.java)
    val param2 = targetScope.getInstance(DispatcherProvider::class.java)
    val param3 = targetScope.getInstance(PlayerConfig::class.java)
    val param4 = targetScope.getInstance(NielsenAppSdkFactory::class.java)
    val param5 = targetScope.getInstance(NielsenReporterConfig::class.java)
    return ReplayNielsenReporterFactory(param1, param2, param3, param4, param5)
  }

  override fun getTargetScope(scope: Scope): Scope {
    // Unlike the tagging plan's factory, this keeps the caller's scope, so bindings from a child
    // scope are used when present.
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  /**
   * No scope or singleton flag, so nothing is cached between calls.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
