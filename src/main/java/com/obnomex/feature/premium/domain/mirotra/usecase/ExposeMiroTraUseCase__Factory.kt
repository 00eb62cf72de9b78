package com.obnomex.feature.premium.domain.mirotra.usecase

import com.obnomex.feature.premium.domain.mirotra.analytics.MiroTraTaggingPlan
import com.obnomex.feature.premium.domain.mirotra.MiroTraRepository
import toothpick.Factory
import toothpick.Scope

/**
 * Unscoped Toothpick factory, like the consume one: each request builds a new
 * ExposeMiroTraUseCase.
 */
class ExposeMiroTraUseCase__Factory : Factory<ExposeMiroTraUseCase> {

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

  override fun createInstance(scope: Scope): ExposeMiroTraUseCase {
    val finalScope = getTargetScope(scope)
    // Order must match this constructor: repository before tagging plan, the reverse of
    // ConsumeMiroTraUseCase.
    val param1 = finalScope.getInstance(MiroTraRepository::class.java) as MiroTraRepository
    val param2 = finalScope.getInstance(MiroTraTaggingPlan::class.java) as MiroTraTaggingPlan
    return ExposeMiroTraUseCase(param1, param2)
  }
}
