/*
 * Toothpick factory for GetEpgChannelsUseCase. It resolves a GetEpgBlockUseCase from the same
 * scope, and that object may itself be built by GetEpgBlockUseCase__Factory.
 */
package com.obnomex.feature.epg.domain.usecase

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class GetEpgChannelsUseCase__Factory : Factory<GetEpgChannelsUseCase> {

  override fun createInstance(scope: Scope): GetEpgChannelsUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(GetEpgBlockUseCase::class.java) as GetEpgBlockUseCase
    return GetEpgChannelsUseCase(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags return false, so a new instance is made on each request and none is cached in the
   * scope.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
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
}
