/*
 * Toothpick factory that assembles GetLayoutRecommendationsChannelsUseCase from five bindings of
 * one scope: the config, both conversion use cases, the layout use case and the dispatcher
 * provider. No annotation flag is set, so every request creates a new instance and repeats all
 * five lookups.
 */
package com.obnomex.plugin.recommendation.tv.domain.usecase

import com.obnomex.component.config.domain.Config

import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase

import com.obnomex.utils.coroutines.DispatcherProvider

import toothpick.Factory
import toothpick.Scope

public class GetLayoutRecommendationsChannelsUseCase__Factory :
    Factory<GetLayoutRecommendationsChannelsUseCase> {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun createInstance(scope: Scope): GetLayoutRecommendationsChannelsUseCase {
    // The target scope is fetched once and reused for all five lookups; here it is the scope that
    // was passed in.
    val targetScope = getTargetScope(scope)
    // The arguments are positional, so their order must follow the constructor's parameters:
    // config, block converter, item converter, layout use case, dispatcher.
    return GetLayoutRecommendationsChannelsUseCase(
      targetScope.getInstance(Config::class.java) as Config,
      targetScope.getInstance(ConvertBlockToChannelUseCase::class.java) as ConvertBlockToChannelUseCase,
      targetScope.getInstance(ConvertItemToPreviewProgramUseCase::class.java) as ConvertItemToPreviewProgramUseCase,
      targetScope.getInstance(GetLayoutUseCase::class.java) as GetLayoutUseCase,
      targetScope.getInstance(DispatcherProvider::class.java) as DispatcherProvider
    )
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
      return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
      return false
  }

  override fun hasSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasScopeAnnotation(): Boolean {
      return false
  }
}
