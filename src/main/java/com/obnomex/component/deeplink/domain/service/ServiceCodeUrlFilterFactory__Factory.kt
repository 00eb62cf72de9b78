/*
 * Tells Toothpick how to build ServiceCodeUrlFilterFactory with nothing marked as scoped,
 * singleton or releasable. createInstance resolves DoesServiceExistUseCase from the scope it was
 * called with, because getTargetScope returns that scope unchanged, and passes it to the
 * constructor.
 */
package com.obnomex.component.deeplink.domain.service

import toothpick.Factory
import toothpick.Scope

class ServiceCodeUrlFilterFactory__Factory : Factory<ServiceCodeUrlFilterFactory> {

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ServiceCodeUrlFilterFactory {
    val doesServiceExistUseCase = this.getTargetScope(scope).getInstance(com.obnomex.component.deeplink.domain.service.usecase.DoesServiceExistUseCase::class.java)
    return ServiceCodeUrlFilterFactory(
            doesServiceExistUseCase)
  }

}
