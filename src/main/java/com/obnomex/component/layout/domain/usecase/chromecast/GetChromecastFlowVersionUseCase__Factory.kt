/*
 * Supplies Toothpick with a new GetChromecastFlowVersionUseCase, built from a Config resolved from
 * the requesting scope.
 */
package com.obnomex.component.layout.domain.usecase.chromecast

import com.obnomex.component.config.domain.Config as Config2
import toothpick.Factory
import toothpick.Scope

class GetChromecastFlowVersionUseCase__Factory : Factory<GetChromecastFlowVersionUseCase> {
  override fun createInstance(scope: Scope): GetChromecastFlowVersionUseCase {
    // The Config type is imported under the alias Config2; the lookup resolves that class.
    val param1 = getTargetScope(scope).getInstance(Config2::class.java) as Config2
    return GetChromecastFlowVersionUseCase(param1)
  }
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }
  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }
  override fun hasScopeAnnotation(): Boolean {
    return false
  }
  /**
   * All flags are false, so each request gets an unscoped, non-singleton instance.
   */
  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
