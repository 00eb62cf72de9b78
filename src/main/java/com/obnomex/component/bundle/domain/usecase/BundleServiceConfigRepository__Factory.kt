/*
 * Builds BundleServiceConfigRepository for Toothpick, resolving StackTraceTaggingPlan and
 * BundleRepository from the given scope in constructor order. It reports no scope, singleton or
 * releasable annotation, and getTargetScope returns its argument. The lazily read service config
 * is cached per repository instance, so it lives only as long as the instance this factory
 * returns.
 */
package com.obnomex.component.bundle.domain.usecase

import com.obnomex.component.bundle.repository.BundleRepository
import com.obnomex.utils.logging.StackTraceTaggingPlan
import toothpick.Factory
import toothpick.Scope

class BundleServiceConfigRepository__Factory : Factory<com.obnomex.component.bundle.domain.usecase.BundleServiceConfigRepository> {
  override fun createInstance(scope: Scope): com.obnomex.component.bundle.domain.usecase.BundleServiceConfigRepository {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(StackTraceTaggingPlan::class.java) as com.obnomex.utils.logging.StackTraceTaggingPlan
    val param2 = targetScope.getInstance(BundleRepository::class.java) as com.obnomex.component.bundle.repository.BundleRepository
    return BundleServiceConfigRepository(param1, param2)
  }

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun getTargetScope(scope: Scope): Scope = scope
}
