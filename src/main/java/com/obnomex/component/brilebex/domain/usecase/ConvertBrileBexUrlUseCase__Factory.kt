/*
 * Creates a ConvertBrileBexUrlUseCase for Toothpick. Each createInstance call resolves the three
 * dependencies from the requesting scope and builds a new use case. No scope or singleton flag is
 * set, so Toothpick keeps no shared instance.
 */
package com.obnomex.component.brilebex.domain.usecase

import analytics.BrileBexTaggingPlan
import deeplink2.DeepLinkConfig
import network.BrileBexConverterDataSource
import toothpick.Factory
import toothpick.Scope

class ConvertBrileBexUrlUseCase__Factory : Factory<ConvertBrileBexUrlUseCase> {

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): ConvertBrileBexUrlUseCase {
    // The target scope is the requesting scope itself, so the dependencies come from wherever the
    // use case is asked for.
    val targetScope = getTargetScope(scope)
    val brileBexConverter = targetScope.getInstance(BrileBexConverterDataSource::class.java) as BrileBexConverterDataSource
    val deepLinkConfig = targetScope.getInstance(DeepLinkConfig::class.java) as DeepLinkConfig
    val taggingPlan = targetScope.getInstance(BrileBexTaggingPlan::class.java) as BrileBexTaggingPlan
    // Arguments follow the constructor's order: converter, deep link config, tagging plan.
    return ConvertBrileBexUrlUseCase(brileBexConverter, deepLinkConfig, taggingPlan)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
}
