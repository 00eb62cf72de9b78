/*
 * Toothpick factory that builds NielsenTaggingPlanProvider: createInstance looks up Context,
 * NielsenAppSdkFactory and NielsenConfig in the target scope and passes them to the constructor in
 * that order. Every annotation check returns false, so the provider is marked as neither scoped,
 * singleton nor releasable.
 */
package com.obnomex.player.reporter.nielsen.inject

import toothpick.Factory
import toothpick.Scope

class NielsenTaggingPlanProvider__Factory : Factory<com.obnomex.player.reporter.nielsen.inject.NielsenTaggingPlanProvider> {
  override fun createInstance(scope: Scope): com.obnomex.player.reporter.nielsen.inject.NielsenTaggingPlanProvider {
    // The target scope is the given scope unchanged, so that scope must be able to supply all
    // three dependencies.
    val targetScope = getTargetScope(scope)
    return com.obnomex.player.reporter.nielsen.inject.NielsenTaggingPlanProvider(targetScope.getInstance(android.content.Context::class.java) as android.content.Context, targetScope.getInstance(com.obnomex.player.reporter.nielsen.NielsenAppSdkFactory::class.java) as com.obnomex.player.reporter.nielsen.NielsenAppSdkFactory, targetScope.getInstance(com.obnomex.player.reporter.nielsen.NielsenConfig::class.java) as com.obnomex.player.reporter.nielsen.NielsenConfig)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
