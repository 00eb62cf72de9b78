/*
 * Toothpick factory for GetLegalPageTypeUseCase. With every annotation check false, each
 * createInstance call returns a new use case, and therefore a new Moshi map adapter, built from
 * the StaticContentConfig found in the given scope.
 */
package com.obnomex.feature.staticcontent.domain.usecase

import config.StaticContentConfig
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class GetLegalPageTypeUseCase__Factory : Factory<GetLegalPageTypeUseCase> {
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun getTargetScope(scope: Scope): Scope = scope

  public override
      fun createInstance(scope: Scope): GetLegalPageTypeUseCase = GetLegalPageTypeUseCase(getTargetScope(
      scope).getInstance(StaticContentConfig::class.java) as StaticContentConfig)
}
