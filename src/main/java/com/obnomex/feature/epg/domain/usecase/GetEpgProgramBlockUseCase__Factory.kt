/*
 * Toothpick factory that resolves an EpgPresenterFactory from the scope it is given and hands it
 * to a new GetEpgProgramBlockUseCase. That use case's invoke passes the factory the program id and
 * section code and casts the result to EpgProgramBlock.
 */
package com.obnomex.feature.epg.domain.usecase

import app.epg.EpgPresenterFactory

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class GetEpgProgramBlockUseCase__Factory : Factory<GetEpgProgramBlockUseCase> {

  override fun createInstance(scope: Scope): GetEpgProgramBlockUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(EpgPresenterFactory::class.java) as EpgPresenterFactory
    return GetEpgProgramBlockUseCase(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags return false, so Toothpick keeps no instance in the scope.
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
