/*
 * Toothpick factory that resolves an EpgPresenterFactory from the scope it is given and passes it
 * to a new GetEpgBlockUseCase on each call. Every annotation flag returns false, so the binding is
 * unscoped.
 */
package com.obnomex.feature.epg.domain.usecase

import app.epg.EpgPresenterFactory

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class GetEpgBlockUseCase__Factory : Factory<GetEpgBlockUseCase> {

  override fun createInstance(scope: Scope): GetEpgBlockUseCase {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(EpgPresenterFactory::class.java) as EpgPresenterFactory
    // The constructor is internal, so only code in the same module, such as this factory, can call
    // it.
    return GetEpgBlockUseCase(param1)
  }

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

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
