/*
 * Supplies GetConsentDetailsFromPurposeIdsUseCase to the Toothpick injector: createInstance
 * fetches a Config from the target scope and calls the constructor. Every annotation flag returns
 * false, so each request builds a new instance.
 */
package com.obnomex.plugin.consent.tcf.utils.domain.usecase

import com.obnomex.component.config.domain.Config
import toothpick.Factory
import toothpick.Scope

class GetConsentDetailsFromPurposeIdsUseCase__Factory : Factory<GetConsentDetailsFromPurposeIdsUseCase> {
  override fun createInstance(scope: Scope): GetConsentDetailsFromPurposeIdsUseCase {
    val scope = getTargetScope(scope)
    val param1 = scope.getInstance(Config::class.java)
    return GetConsentDetailsFromPurposeIdsUseCase(param1)
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * Keeps the caller's scope unchanged.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
