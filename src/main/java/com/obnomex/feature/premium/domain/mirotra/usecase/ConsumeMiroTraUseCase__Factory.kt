/*
 * Builds ConsumeMiroTraUseCase for Toothpick by resolving its three dependencies from the scope it
 * is given.
 */
package com.obnomex.feature.premium.domain.mirotra.usecase

import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.MiroTraRepository
import com.obnomex.utils.user.store.UserSupplier
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory with no scope, singleton or releasable flag set, so each request builds a new
 * ConsumeMiroTraUseCase.
 */
class ConsumeMiroTraUseCase__Factory : Factory<ConsumeMiroTraUseCase> {

  /**
   * Returns the given scope unchanged, so dependencies resolve from whatever scope the injector
   * passes rather than a named one.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): ConsumeMiroTraUseCase {
    val finalScope = getTargetScope(scope)
    // Lookups follow the constructor's parameter order: tagging plan, repository, then user
    // supplier. Each cast relies on the scope returning an instance of the requested class.
    val param1 = finalScope.getInstance(MiroTraTaggingPlan::class.java) as MiroTraTaggingPlan
    val param2 = finalScope.getInstance(MiroTraRepository::class.java) as MiroTraRepository
    val param3 = finalScope.getInstance(UserSupplier::class.java) as UserSupplier
    return ConsumeMiroTraUseCase(param1, param2, param3)
  }
}
