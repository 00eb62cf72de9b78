/*
 * Tells Toothpick how to build DoesServiceExistUseCase without any scope, singleton or releasable
 * marking. createInstance resolves ServiceConfigRepository from the same scope it received and
 * passes it to the constructor.
 */
package com.obnomex.component.deeplink.domain.service.usecase

import toothpick.Factory
import toothpick.Scope

class DoesServiceExistUseCase__Factory : Factory<DoesServiceExistUseCase> {

  override fun hasReleasableAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): DoesServiceExistUseCase {
    val repository = this.getTargetScope(scope).getInstance(com.obnomex.component.deeplink.domain.service.ServiceConfigRepository::class.java)
    return DoesServiceExistUseCase(
            repository)
  }

}
