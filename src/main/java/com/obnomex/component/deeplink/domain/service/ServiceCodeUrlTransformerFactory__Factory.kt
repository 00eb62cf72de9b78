/*
 * Tells Toothpick how to build ServiceCodeUrlTransformerFactory with no scope, singleton or
 * releasable marking. createInstance looks up GetServiceCodeFromCodeUrlUseCase in the requesting
 * scope, since getTargetScope hands that scope straight back, and passes the result to the
 * constructor.
 */
package com.obnomex.component.deeplink.domain.service

import toothpick.Factory
import toothpick.Scope

class ServiceCodeUrlTransformerFactory__Factory : Factory<ServiceCodeUrlTransformerFactory> {

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ServiceCodeUrlTransformerFactory {
    val getServiceCodeFromCodeUrlUseCase = this.getTargetScope(scope).getInstance(com.obnomex.component.deeplink.domain.service.usecase.GetServiceCodeFromCodeUrlUseCase::class.java)
    return ServiceCodeUrlTransformerFactory(
            getServiceCodeFromCodeUrlUseCase)
  }

}
