/*
 * Toothpick factory for GetLayoutWatchNextRecommendationsUseCase: it resolves Config,
 * GetLayoutUseCase and DeepLinkCreator from the requesting scope and passes them to the
 * constructor. The use case later casts its Config to ConfigImpl, so the scope's Config binding
 * must be that class.
 */
package com.obnomex.plugin.recommendation.tv.domain.usecase

import com.obnomex.component.config.domain.Config
import com.obnomex.component.deeplink.domain.creator.DeepLinkCreator
import com.obnomex.component.layout.domain.usecase.GetLayoutUseCase
import toothpick.Factory
import toothpick.Scope

public class GetLayoutWatchNextRecommendationsUseCase__Factory :
    Factory<GetLayoutWatchNextRecommendationsUseCase> {
  @Suppress("UNCHECKED_CAST", "DEPRECATION")
  override fun createInstance(scope: Scope): GetLayoutWatchNextRecommendationsUseCase {
    val targetScope = getTargetScope(scope)
    // The positional arguments follow the constructor order of config, layout use case and
    // deep-link creator; swapping any two would not compile because their types differ.
    return GetLayoutWatchNextRecommendationsUseCase(
      targetScope.getInstance(Config::class.java) as Config,
      targetScope.getInstance(GetLayoutUseCase::class.java) as GetLayoutUseCase,
      targetScope.getInstance(DeepLinkCreator::class.java) as DeepLinkCreator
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

  /**
   * With every flag false, each injection gets a new use case and nothing is kept between
   * requests.
   */
  override fun hasSingletonAnnotation(): Boolean {
      return false
  }

  override fun hasScopeAnnotation(): Boolean {
      return false
  }
}
